// Stand-in for AndroidPdfViewer's OnLoadCompleteListener (android-pdf-viewer, not served here).
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
