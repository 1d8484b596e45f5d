/*
 * Pairs a value provider with two atomic slots, one for a load result and one for a show result,
 * which other code fills.
 */
package app.consent;

import java.util.concurrent.atomic.AtomicReference;

public final class ConsentHolder {
    public final AtomicReference loadResult = new AtomicReference<>();
    public final AtomicReference showResult = new AtomicReference<>();
    public final ValueProvider provider;

    public ConsentHolder(ValueProvider valueProvider) {
        this.provider = valueProvider;
    }
}
