// Stands in for an ads SDK interface that TypedHolder implements; nothing calls it through this type.
package com.google.android.gms.internal.ads;

public interface rv0 {
}
