// Stands in for androidx RecyclerView: a scrolling vertical list that makes and binds one holder per item of its adapter.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import recycler.ItemAdapter;
import recycler.ItemHolder;

public class RecyclerView extends ScrollView {
    public ItemAdapter adapter;
    public final LinearLayout list;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list);
    }

    public void setAdapter(ItemAdapter adapter) {
        this.adapter = adapter;
        list.removeAllViews();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // Makes a holder per item, always view type 0; androidx binds only visible items and
            // reuses holders.
            ItemHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, position);
            list.addView(holder.itemView);
        }
    }
}
