package standin;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.LoadParams;
import android.graphics.pdf.RenderParams;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the platform's PDF engine, which Robolectric lacks: PdfRenderer hands every call to
 * the hidden PdfProcessor, and this shadow answers them. It counts the page objects of the file,
 * gives every page an A4 size in points and renders pages white. Switched on in
 * robolectric.properties.
 */
@Implements(className = "android.graphics.pdf.PdfProcessor", isInAndroidSdk = false, minSdk = 35)
public class ShadowPdfProcessor {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page\\b");
    private int pages;

    @Implementation
    protected void __constructor__() {
    }

    @Implementation
    protected void create(ParcelFileDescriptor descriptor, LoadParams params) throws IOException {
        // the descriptor stays open: PdfRenderer closes it
        byte[] bytes = new FileInputStream(descriptor.getFileDescriptor()).readAllBytes();
        Matcher matcher = PAGE.matcher(new String(bytes, StandardCharsets.ISO_8859_1));
        while (matcher.find()) {
            pages++;
        }
        if (pages == 0) {
            throw new IOException("not a PDF file");
        }
    }

    @Implementation
    protected int getNumPages() {
        return pages;
    }

    @Implementation
    protected int getPageWidth(int page) {
        // Every page reports 595 by 842 points here, unlike the platform engine, which reads each
        // page's own size from the file.
        return 595;
    }

    @Implementation
    protected int getPageHeight(int page) {
        return 842;
    }

    @Implementation
    protected void renderPage(int page, Bitmap bitmap, Rect clip, Matrix transform, RenderParams params, boolean forPrinting) {
        bitmap.eraseColor(Color.WHITE);
    }

    @Implementation
    protected void retainPage(int page) {
    }

    @Implementation
    protected void releasePage(int page) {
    }

    @Implementation
    protected void ensurePdfDestroyed() {
    }
}
