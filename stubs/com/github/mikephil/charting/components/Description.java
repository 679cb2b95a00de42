// Stand-in for MPAndroidChart v3.1.0 written for this app (the library is not on Maven Central);
// it has only the members the app uses, and draws plainly.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
