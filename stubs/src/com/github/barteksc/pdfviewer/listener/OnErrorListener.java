// Stand-in for AndroidPdfViewer's OnErrorListener (android-pdf-viewer, not served here).
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
