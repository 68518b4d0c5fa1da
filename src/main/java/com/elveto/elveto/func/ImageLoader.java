/*
 * Each load call tags the ImageView with its URL, blanks it, and starts a new AsyncTask. The task
 * opens the URL and decodes a bitmap off the main thread. Back on the main thread, onPostExecute
 * applies the bitmap only if the view's tag still equals that URL. The tag is the only state
 * shared between calls for the same view, and the last call wins.
 */
package com.elveto.elveto.func;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Downloads one image off the main thread into an ImageView. The view's tag holds the URL it
 * currently wants, so a recycled view ignores a late answer for its old item.
 */
public class ImageLoader extends AsyncTask<String, Void, Bitmap> {
    private final ImageView imageView;
    private final String url;

    private ImageLoader(ImageView imageView, String url) {
        this.imageView = imageView;
        this.url = url;
    }

    /**
     * The tag must be set before execute, so a task started earlier for this view sees a different
     * tag and drops its result.
     */
    public static void load(String url, ImageView imageView) {
        imageView.setTag(url);
        imageView.setImageDrawable(null);
        // Plain execute runs AsyncTasks one at a time on the serial executor, so downloads queue
        // behind each other.
        new ImageLoader(imageView, url).execute();
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        // try-with-resources closes the stream whether decoding succeeds or fails.
        try (InputStream input = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(input);
        } catch (IOException e) {
            e.printStackTrace();
            // A failed download returns null, which leaves the view blank.
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap != null && url.equals(imageView.getTag()))
            imageView.setImageBitmap(bitmap);
    }
}
