// Stands in for one of Firebase's executor qualifier annotations.
package com.google.firebase.annotations.concurrent;

public @interface Background {
}
