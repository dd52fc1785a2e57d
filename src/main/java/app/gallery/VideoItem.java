/*
 * Pairs the HTML shown for a video in its WebView with the video number that is sent as the vno
 * extra.
 */
package app.gallery;

public class VideoItem {
    public String html;
    public int videoNumber;

    public VideoItem(String terms, int videoNumber1) {
        this.videoNumber = videoNumber1;
        this.html = terms;
    }

}
