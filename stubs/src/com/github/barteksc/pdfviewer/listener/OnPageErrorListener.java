// Stand-in for AndroidPdfViewer's OnPageErrorListener (android-pdf-viewer, not served here).
package com.github.barteksc.pdfviewer.listener;

public interface OnPageErrorListener {
    void onPageError(int page, Throwable t);
}
