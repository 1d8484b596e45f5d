// Stands in for androidx RecyclerView: a vertical list that makes and binds one holder per item of its adapter.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import recycler.ItemAdapter;
import recycler.ItemHolder;

public class RecyclerView extends LinearLayout {
    public ItemAdapter adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(ItemAdapter adapter) {
        this.adapter = adapter;
        adapter.recyclerView = this;
        removeAllViews();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            ItemHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, position);
            addView(holder.itemView);
        }
    }
}
