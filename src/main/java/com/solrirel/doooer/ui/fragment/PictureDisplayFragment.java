/*
 * Shows one MediaEntity from the fragment arguments in a zoomable ImageView, loading either a big
 * sized or an original sized image. A static map marks URLs whose original image has been started,
 * and any later instance for a marked URL goes straight to the original. The showingOrigin flag
 * gates every callback to the host PictureDisplayListener, so loads of the big size only show and
 * hide the progress bar. Failure or cancellation of an original load unmarks the URL, and success
 * keeps the mark. Taps on the image are passed to the host.
 */
package com.solrirel.doooer.ui.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.image.uri.FileUris;
import com.solrirel.doooer.action.image.ImageDisplayer;
import com.solrirel.doooer.biz.component.media.entity.MediaEntity;
import com.solrirel.doooer.ui.helper.ViewClickWrapper;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.photoview.PhotoViewAttacher;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Title :图片显示
 * Desc: 可放大的ImageView进行图片显示
 * <p/>
 */

public class PictureDisplayFragment extends BaseFragment
        implements ImageLoadingListener, ImageLoadingProgressListener,
        PhotoViewAttacher.OnViewTapListener {
    
    /**
     * The bundle key is the class name followed by "bundle_data".
     */
    private static final String argumentKey = PictureDisplayFragment.class.getName() + "bundle_data";
    
    /**
     * Static and shared by every instance. Being a WeakHashMap, an entry lasts only while the
     * exact String object used as its key is still strongly reachable, though lookups match any
     * equal string.
     */
    private static Map<String, Object> loadingUrls = new WeakHashMap<>();
    
    private MediaEntity imageEntity;
    /**
     * true only after displayOrigin, and every callback to the host is skipped while it is false.
     */
    private boolean showingOrigin;
    
    private ImageView imageView;
    private ProgressBar progressBar;
    
    private PictureDisplayListener listener;
    
    public static PictureDisplayFragment newInstance(MediaEntity image) {
        Bundle bundle = new Bundle();
        // Stored with putSerializable, so MediaEntity must be Serializable.
        bundle.putSerializable(argumentKey, image);
        PictureDisplayFragment fragment = new PictureDisplayFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Instances need to come from newInstance; without arguments, getArguments() returns null
        // and this line throws NullPointerException.
        imageEntity = (MediaEntity) getArguments().getSerializable(argumentKey);
        if ( imageEntity == null ) {
            throw new IllegalArgumentException("Can`t display the image=" + imageEntity);
        }
    }
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must implement PictureDisplayListener or attaching throws
        // IllegalArgumentException.
        if ( activity instanceof PictureDisplayListener ) {
            listener = (PictureDisplayListener) activity;
        } else {
            throw new IllegalArgumentException("The host activity must implements " + PictureDisplayListener.class.getName());
        }
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = ViewFinder.as(inflater, R.layout.fragment_picturedisplay, null);
        imageView = (ImageView) ViewFinder.findViewById(view, R.id.fragment_picturedisplay_zoomimg);
        progressBar = (ProgressBar) ViewFinder.findViewById(view, R.id.fragment_picturedisplay_progressbar);
        
        // Runs after imageView and progressBar are found, because the loading callbacks use both.
        loadImage();
    
        // Taps on the image reach onViewTap through the wrapper installed here.
        ViewClickWrapper.wrapView(PhotoViewAttacher.OnViewTapListener.class, imageView)
                .setCallback(this);
        return view;
    }
    
    @Override
    public void onViewTap(View view, float x, float y) {
        if(listener != null) {
            listener.onImageViewClick(view);
        }
    }
    
    public ImageView getImageView() {
        return imageView;
    }
    
    private void loadImage() {
        // A URL marked by any instance starts at the original size; otherwise the big size is
        // shown first.
        if ( isLoading(imageEntity.getUrl()) ) {
            displayOrigin();
        } else {
            displayBigSize();
        }
    }
    
    /** 显示大一点的图 */
    public void displayBigSize() {
        // Clearing the flag keeps this load's events from reaching the host.
        showingOrigin = false;
        String url = FileUris.schemeFromHttpBySizer(getActivity(), imageEntity.getUrl(), ImageDisplayer.DisplaySize.Big);
        ImageDisplayer.getInstance().displayImageForZoom(url, new ImageViewAware(imageView), this, this);
    }
    
    public void displayOrigin() {
        // Marked before the request so any instance created meanwhile for the same URL also starts
        // with the original size.
        markLoading(imageEntity.getUrl());
        showingOrigin = true;
        String url = FileUris.schemeFromHttpBySizer(getActivity(), imageEntity.getUrl(), ImageDisplayer.DisplaySize.Origin);
        ImageDisplayer.getInstance().displayImageForZoom(url, new ImageViewAware(imageView), this, this);
    }
    
    @Override
    public void onProgressUpdate(String imageUri, View view, int current, int total) {
        if ( listener != null && showingOrigin ) {
            listener.onLoadProgress(imageEntity, current, total);
        }
    }
    
    @Override
    public void onLoadingStarted(String imageUri, View view) {
        // The progress bar follows every load, whether big or original.
        progressBar.setVisibility(View.VISIBLE);
        if ( listener != null && showingOrigin ) {
            markLoading(imageEntity.getUrl());
            listener.onLoadStart(imageEntity);
        }
    }
    
    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        progressBar.setVisibility(View.GONE);
        if ( listener != null && showingOrigin ) {
            // Unmarking on failure, and likewise on cancellation, sends the next instance for this
            // URL back to the big size.
            unmarkLoading(imageEntity.getUrl());
            listener.onLoadFailure(imageEntity);
        }
    }
    
    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        progressBar.setVisibility(View.GONE);
        if ( listener != null && showingOrigin ) {
            // A finished original load stays marked, so this URL keeps opening at the original
            // size.
            markLoading(imageEntity.getUrl());
            listener.onLoadSuccess(imageEntity);
        }
    }
    
    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        progressBar.setVisibility(View.GONE);
        if ( listener != null && showingOrigin ) {
            unmarkLoading(imageEntity.getUrl());
            listener.onLoadCancle(imageEntity);
        }
    }
    
    private static boolean isLoading(String url) {
        // The stored value is only a placeholder; any entry at all counts as marked.
        Object loadObj = loadingUrls.get(url);
        return loadObj != null;
    }
    
    private static void markLoading(String url) {
        loadingUrls.put(url, new Object());
    }
    
    private static void unmarkLoading(String url) {
        loadingUrls.remove(url);
    }
    
    /**
     * Implemented by the host activity. onImageViewClick is sent on every tap, and the load
     * callbacks only while the original size is being shown.
     */
    public interface PictureDisplayListener {
        public void onImageViewClick(View view);
        
        public void onLoadStart(MediaEntity image);
        
        public void onLoadSuccess(MediaEntity image);
        
        public void onLoadCancle(MediaEntity image);
        
        public void onLoadFailure(MediaEntity image);
        
        public void onLoadProgress(MediaEntity image, int current, int total);
    }
    
}
