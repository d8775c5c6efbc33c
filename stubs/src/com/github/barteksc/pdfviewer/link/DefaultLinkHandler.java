// Stand-in for AndroidPdfViewer's DefaultLinkHandler (android-pdf-viewer, not served here): opens a
// tapped link in the app that handles its URI.
package com.github.barteksc.pdfviewer.link;

import android.content.Intent;
import android.net.Uri;

import com.github.barteksc.pdfviewer.PDFView;

public class DefaultLinkHandler implements LinkHandler {
    private final PDFView pdfView;

    public DefaultLinkHandler(PDFView pdfView) {
        this.pdfView = pdfView;
    }

    @Override
    public void handleLinkEvent(String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        if (intent.resolveActivity(pdfView.getContext().getPackageManager()) != null) {
            pdfView.getContext().startActivity(intent);
        }
    }
}
