// Stand-in for AndroidPdfViewer's link handler type (android-pdf-viewer, not served here).
package com.github.barteksc.pdfviewer.link;

public interface LinkHandler {
    /** Opens a link tapped in the document. */
    void handleLinkEvent(String uri);
}
