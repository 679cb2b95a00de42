// Stand-in for the BubbleShowCase library (com.elconfidencial.bubbleshowcase), written for this app:
// the callbacks of a shown hint bubble.
package com.elconfidencial.bubbleshowcase;

public interface BubbleShowCaseListener {

    void onTargetClick(BubbleShowCase bubbleShowCase);

    /**
     * The stub never calls this, unlike the library, whose close image does.
     */
    void onCloseActionImageClick(BubbleShowCase bubbleShowCase);

    void onBackgroundDimClick(BubbleShowCase bubbleShowCase);

    void onBubbleClick(BubbleShowCase bubbleShowCase);
}
