// Stand-in for the Fragmentation library (not served): the fragment side that the app's code calls.
package me.yokeyword.fragmentation;

public interface ISupportFragment {
    void onSupportVisible();

    boolean onBackPressedSupport();
}
