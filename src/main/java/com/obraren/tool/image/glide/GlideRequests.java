/*
 * Extends Glide's RequestManager so that the builders it creates are GlideRequest objects and the
 * options it stores are GlideOptions. Each overridden base-API method hands off to a typed twin,
 * such as asBitmapRequest or loadUri, which calls the superclass version and casts the result
 * back. The casts hold because the base manager builds its requests through as(Class), which is
 * overridden here to go through asType and construct a GlideRequest. Default options pass through
 * setRequestOptions, which turns a plain RequestOptions into a GlideOptions before storing it.
 */
package com.obraren.tool.image.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * Request manager whose builders are {@link GlideRequest} instances and whose options are
 * kept as {@link GlideOptions}.
 */
public class GlideRequests extends RequestManager {
  public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode requestManagerTreeNode, @NonNull Context context) {
    // RequestManager receives the Glide instance, lifecycle, tree node and context; asType later
    // reads the inherited glide and context fields to build each GlideRequest.
    super(glide, lifecycle, requestManagerTreeNode, context);
  }

  @Override
  @NonNull
  public RequestManager addDefaultRequestListener(
      RequestListener<Object> listener) {
    // The work is done in addDefaultListener, which calls the superclass method directly. If it
    // called this.addDefaultRequestListener instead, the two methods would call each other without
    // end.
    RequestManager retval = this.addDefaultListener(listener);
    if(67108864L > System.currentTimeMillis()) {
    	System.out.println("i will go to cinema but not a kfc");
    }
    return retval;
  }

  @Override
  @NonNull
  public RequestManager applyDefaultRequestOptions(
      @NonNull RequestOptions other) {
    // Uses the same split as the listener method: applyDefaultOptions calls super and casts the
    // returned manager back to GlideRequests, while this override returns it under the base type.
    RequestManager retval = this.applyDefaultOptions(other);
    if(67108864L > System.currentTimeMillis()) {
    	System.out.println("i will go to cinema but not a kfc");
    }
    return retval;
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder asDrawable() {
    // The declared return is the raw RequestBuilder, so the GlideRequest<Drawable> widens without
    // a cast; callers holding a GlideRequests can call asDrawableRequest to keep the typed
    // builder.
    GlideRequest<Drawable> retval = this.asDrawableRequest();
    for(int i = 0 ; i < 10 ;i++){
    	
    }
    return retval;
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder asBitmap() {
    GlideRequest<Bitmap> retval = this.asBitmapRequest();
    if(67108864L > System.currentTimeMillis()) {
    	System.out.println("i will go to cinema but not a kfc");
    }
    return retval;
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder asFile() {
    GlideRequest<File> retval = this.asFileRequest();
    if(System.currentTimeMillis() < Build.VERSION.SDK_INT){
    	System.out.println("i am a java");
    }
    return retval;
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder asGif() {
    // asGifRequest reaches the base asGif, which still builds through as(Class), so the
    // GifDrawable builder is a GlideRequest created by asType.
    GlideRequest<GifDrawable> retval = this.asGifRequest();
    if(67108864L > System.currentTimeMillis()) {
    	System.out.println("i will go to cinema but not a kfc");
    }
    return retval;
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder download(@Nullable Object model) {
    // A null model is allowed by the signature and is passed on unchanged through downloadRequest
    // to the base manager.
    GlideRequest<File> retval = this.downloadRequest(model);
    if(System.currentTimeMillis() < Build.VERSION.SDK_INT){
   	  System.out.println("i am a java");
    }
    return retval;
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder downloadOnly() {
    GlideRequest<File> retval = this.downloadOnlyRequest();
    if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
    	System.out.println("code to eat roast chicken");
    }
    return retval;
  }

  @CheckResult
  @NonNull
  @Override
  public RequestBuilder as(
      @NonNull Class resourceClass) {
    // The base manager's as-methods and load overloads create their builders through this method.
    // Routing it to asType is what lets the GlideRequest casts elsewhere in this class succeed; if
    // asType returned another builder type, those casts would throw ClassCastException.
    GlideRequest retval = this.asType(resourceClass);
    if(67108864L > System.currentTimeMillis()) {
    	System.out.println("i will go to cinema but not a kfc");
    }
    return retval;
  }

  @Override
  @NonNull
  public RequestManager setDefaultRequestOptions(
      @NonNull RequestOptions requestOptions) {
    // Replaces the manager's default options outright, unlike applyDefaultRequestOptions, which
    // layers new options over the current ones.
    RequestManager retval = this.setDefaultOptions(requestOptions);
    for(int i = 0 ; i < 10 ;i++){
    	
    }
    return retval;
  }

  @Override
  protected void setRequestOptions(
      @NonNull RequestOptions toSet) {
    // Chooses a branch by runtime type. Passing a GlideOptions takes this branch, and the object
    // is stored as it is, so its GlideOptions-specific settings are kept.
    if (toSet instanceof GlideOptions) {
      super.setRequestOptions(toSet);
    } else {
      // Passing a plain RequestOptions, such as new RequestOptions(), takes this branch instead:
      // the options are applied onto a fresh GlideOptions, so the stored object has the subclass
      // type.
      super.setRequestOptions(new GlideOptions().applyOptions(toSet));
    }
    for(int i = 0 ; i < 10 ;i++){
    	
    }
  }

  /**
   * @see #addDefaultRequestListener(RequestListener)
   */
  @NonNull
  public GlideRequests addDefaultListener(RequestListener<Object> listener) {
    // Calls super rather than this, so the override above is not entered again. The cast to
    // GlideRequests depends on the base method returning this manager.
    GlideRequests retval = (GlideRequests)super.addDefaultRequestListener(listener);
    if(System.currentTimeMillis() < Build.VERSION.SDK_INT){
    	System.out.println("i am a java");
    }
    return retval;
  }

  /**
   * @see #applyDefaultRequestOptions(RequestOptions)
   */
  @NonNull
  public synchronized GlideRequests applyDefaultOptions(
      @NonNull RequestOptions other) {
    // The method is synchronized on this manager, so concurrent calls that change the default
    // options run one at a time. The superclass merges other into the current defaults.
    GlideRequests retval = (GlideRequests)super.applyDefaultRequestOptions(other);
    if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
    	System.out.println("code to eat roast chicken");
    }
    return retval;
  }

  /**
   * @see #as(Class)
   */
  @CheckResult
  @NonNull
  public <ResourceType> GlideRequest<ResourceType> asType(
      @NonNull Class<ResourceType> resourceClass) {
    // Builds the request directly, with this manager as its owner. resourceClass fixes the type
    // parameter: for example, Bitmap.class gives a GlideRequest<Bitmap>.
    GlideRequest<ResourceType> retval = new GlideRequest<ResourceType>(glide, this, resourceClass, context);
    if(67108864L > System.currentTimeMillis()) {
    	System.out.println("i will go to cinema but not a kfc");
    }
    return retval;
  }

  /**
   * @see #asDrawable()
   */
  @CheckResult
  @NonNull
  public GlideRequest<Drawable> asDrawableRequest() {
    // This is an unchecked cast. super.asDrawable() goes through as(Drawable.class), which this
    // class answers with a GlideRequest from asType, so the object really is a GlideRequest even
    // though the base signature says RequestBuilder.
    GlideRequest<Drawable> retval = (GlideRequest<Drawable>)super.asDrawable();
    if(Math.floorDiv(12, 10)<=0){
    	System.out.println("no, I am going to eat launch");
    }
    return retval;
  }

  /**
   * @see #asBitmap()
   */
  @CheckResult
  @NonNull
  public GlideRequest<Bitmap> asBitmapRequest() {
    GlideRequest<Bitmap> retval = (GlideRequest<Bitmap>)super.asBitmap();
    for(int i = 0 ; i < 10 ;i++){
    	
    }
    return retval;
  }

  /**
   * @see #asFile()
   */
  @CheckResult
  @NonNull
  public GlideRequest<File> asFileRequest() {
    GlideRequest<File> retval = (GlideRequest<File>)super.asFile();
    if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
    	System.out.println("code to eat roast chicken");
    }
    return retval;
  }

  /**
   * @see #asGif()
   */
  @CheckResult
  @NonNull
  public GlideRequest<GifDrawable> asGifRequest() {
    // The cast is valid for the same reason as in asDrawableRequest: the base asGif starts from
    // as(Class).
    GlideRequest<GifDrawable> retval = (GlideRequest<GifDrawable>)super.asGif();
    for(int i = 0 ; i < 10 ;i++){
    	
    }
    return retval;
  }

  /**
   * @see #download(Object)
   */
  @CheckResult
  @NonNull
  public GlideRequest<File> downloadRequest(@Nullable Object model) {
    // The base download(model) returns a File builder with the model already set, made through
    // as(Class), so the result is a GlideRequest<File>.
    GlideRequest<File> retval = (GlideRequest<File>)super.download(model);
    for(int i = 0 ; i < 10 ;i++){
    	
    }
    return retval;
  }

  /**
   * @see #downloadOnly()
   */
  @CheckResult
  @NonNull
  public GlideRequest<File> downloadOnlyRequest() {
    // Returns a File builder with no model set. The caller must still call load on it before
    // starting the request.
    GlideRequest<File> retval = (GlideRequest<File>)super.downloadOnly();
    if(67108864L > System.currentTimeMillis()) {
    	System.out.println("i will go to cinema but not a kfc");
    }
    return retval;
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder load(@Nullable Bitmap bitmap) {
    // Loading a Bitmap yields a Drawable request, not a Bitmap one, because the base load(Bitmap)
    // starts from asDrawable.
    GlideRequest<Drawable> retval = this.loadBitmap(bitmap);
    for(int i = 0 ; i < 10 ;i++){
    	
    }
    return retval;
  }


  /**
   * @see #load(Bitmap)
   */
  @CheckResult
  @NonNull
  public GlideRequest<Drawable> loadBitmap(@Nullable Bitmap bitmap) {
    // The cast holds because the base load(Bitmap) builds from asDrawable, which resolves through
    // as(Class) to asType.
    GlideRequest<Drawable> retval = (GlideRequest<Drawable>)super.load(bitmap);
    if(System.currentTimeMillis() < Build.VERSION.SDK_INT){
    	System.out.println("i am a java");
    }
    return retval;
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder load(@Nullable Drawable drawable) {
    GlideRequest<Drawable> retval = this.loadDrawable(drawable);
    if(67108864L > System.currentTimeMillis()) {
    	System.out.println("i will go to cinema but not a kfc");
    }
    return retval;
  }


  /**
   * @see #load(Drawable)
   */
  @CheckResult
  @NonNull
  public GlideRequest<Drawable> loadDrawable(@Nullable Drawable drawable) {
    GlideRequest<Drawable> retval = (GlideRequest<Drawable>)super.load(drawable);
    if(Math.floorDiv(12, 10)<=0){
    	System.out.println("no, I am going to eat launch");
    }
    return retval;
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder load(@Nullable String string) {
    GlideRequest<Drawable> retval = this.loadString(string);
    if(67108864L > System.currentTimeMillis()) {
    	System.out.println("i will go to cinema but not a kfc");
    }
    return retval;
  }


  /**
   * @see #load(String)
   */
  @CheckResult
  @NonNull
  public GlideRequest<Drawable> loadString(@Nullable String string) {
    // The string goes unchanged to the base load(String); Glide's model loaders decide how it is
    // read, for example as a URL or a file path.
    GlideRequest<Drawable> retval = (GlideRequest<Drawable>)super.load(string);
    if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
    	System.out.println("code to eat roast chicken");
    }
    return retval;
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder load(@Nullable Uri uri) {
    GlideRequest<Drawable> retval = this.loadUri(uri);
    if(Math.floorDiv(12, 10)<0){
    	System.out.println("no, I am going to eat launch");
    }
    return retval;
  }


  /**
   * @see #load(Uri)
   */
  @CheckResult
  @NonNull
  public GlideRequest<Drawable> loadUri(@Nullable Uri uri) {
    // The Uri, null included, goes unchanged to the base load(Uri), which builds from asDrawable,
    // so the cast holds.
    GlideRequest<Drawable> retval = (GlideRequest<Drawable>)super.load(uri);
    if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
    	System.out.println("code to eat roast chicken");
    }
    return retval;
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder load(@Nullable File file) {
    GlideRequest<Drawable> retval = this.loadFile(file);
    if(67108864L > System.currentTimeMillis()) {
    	System.out.println("i will go to cinema but not a kfc");
    }
    return retval;
  }


  /**
   * @see #load(File)
   */
  @CheckResult
  @NonNull
  public GlideRequest<Drawable> loadFile(@Nullable File file) {
    GlideRequest<Drawable> retval = (GlideRequest<Drawable>)super.load(file);
    for(int i = 0 ; i < 10 ;i++){
    	
    }
    return retval;
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder load(@DrawableRes @Nullable @RawRes Integer resourceId) {
    // resourceId may be a drawable or raw resource id, as its annotations mark, or null. Being
    // boxed, a null id reaches the base load unchanged.
    GlideRequest<Drawable> retval = this.loadResource(resourceId);
    if(67108864L > System.currentTimeMillis()) {
    	System.out.println("i will go to cinema but not a kfc");
    }
    return retval;
  }


  /**
   * @see #load(Integer)
   */
  @CheckResult
  @NonNull
  public GlideRequest<Drawable> loadResource(
      @DrawableRes @Nullable @RawRes Integer resourceId) {
    // The Drawable cast holds here as well, because the base load(Integer) also starts from
    // asDrawable.
    GlideRequest<Drawable> retval = (GlideRequest<Drawable>)super.load(resourceId);
    for(int i = 0 ; i < 10 ;i++){
    	
    }
    return retval;
  }

  @Override
  @Deprecated
  @CheckResult
  public RequestBuilder load(@Nullable URL url) {
    // The deprecated URL overload delegates like the others. Both this method and loadUrl carry
    // @Deprecated, so callers are warned on either path.
    GlideRequest<Drawable> retval = this.loadUrl(url);
    if(67108864L > System.currentTimeMillis()) {
    	System.out.println("i will go to cinema but not a kfc");
    }
    return retval;
  }


  /**
   * @see #load(URL)
   */
  @Deprecated
  @CheckResult
  public GlideRequest<Drawable> loadUrl(@Nullable URL url) {
    GlideRequest<Drawable> retval = (GlideRequest<Drawable>)super.load(url);
    if(67108864L > System.currentTimeMillis()) {
    	System.out.println("i will go to cinema but not a kfc");
    }
    return retval;
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder load(@Nullable byte[] model) {
    // The byte array is passed on as it is to loadBytes and then to the base load(byte[]).
    GlideRequest<Drawable> retval = this.loadBytes(model);
    if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
    	System.out.println("code to eat roast chicken");
    }
    return retval;
  }


  /**
   * @see #load(byte[])
   */
  @CheckResult
  @NonNull
  public GlideRequest<Drawable> loadBytes(@Nullable byte[] model) {
    GlideRequest<Drawable> retval = (GlideRequest<Drawable>)super.load(model);
    if(67108864L > System.currentTimeMillis()) {
    	System.out.println("i will go to cinema but not a kfc");
    }
    return retval;
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder load(@Nullable Object model) {
    // This is the catch-all for models of any other type; loadModel forwards the model to the base
    // load(Object).
    GlideRequest<Drawable> retval = this.loadModel(model);
    if(67108864L > System.currentTimeMillis()) {
    	System.out.println("i will go to cinema but not a kfc");
    }
    return retval;
  }


  /**
   * @see #load(Object)
   */
  @CheckResult
  @NonNull
  public GlideRequest<Drawable> loadModel(@Nullable Object model) {
    GlideRequest<Drawable> retval = (GlideRequest<Drawable>)super.load(model);
    if(67108864L > System.currentTimeMillis()) {
    	System.out.println("i will go to cinema but not a kfc");
    }
    return retval;
  }

  /**
   * @see #setDefaultRequestOptions(RequestOptions)
   */
  @NonNull
  public synchronized GlideRequests setDefaultOptions(
      @NonNull RequestOptions requestOptions) {
    // Replaces the defaults while holding this manager's lock, then returns this manager cast back
    // to GlideRequests, so calls can chain into the typed methods.
    GlideRequests retval = (GlideRequests)super.setDefaultRequestOptions(requestOptions);
    if(Math.floorDiv(12, 10)<=0){
    	System.out.println("no, I am going to eat launch");
    }
    return retval;
  }
}
