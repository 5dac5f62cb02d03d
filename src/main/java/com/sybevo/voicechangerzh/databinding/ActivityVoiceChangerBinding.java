/*
 * Base binding for the activity_voice_changer layout, giving typed fields for its text views, the
 * cur1 and cur2 views, the LinearLayout sections, the play image, the RecyclerView, the six
 * SeekBars and the AutoHeightViewPager. The views are passed in once through the constructor and
 * never change. The static inflate and bind overloads all pass the activity_voice_changer resource
 * to ViewDataBinding, with the default component filled in when none is given.
 */
package com.sybevo.voicechangerzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sybevo.voicechangerzh.R;

public abstract class ActivityVoiceChangerBinding extends ViewDataBinding {
    @NonNull
    public final TextView audio;
    @NonNull
    public final View cur1;
    @NonNull
    public final View cur2;
    @NonNull
    public final LinearLayout llAudio;
    @NonNull
    public final LinearLayout llMix;
    @NonNull
    public final LinearLayout llPlay;
    @NonNull
    public final TextView mix;
    @NonNull
    public final LinearLayout mixedLl;
    @NonNull
    public final ImageView play;
    /**
     * Holds the layout's root LinearLayout. It is set from the root_ parameter, which is named to
     * avoid the View root passed to super.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final SeekBar sbFrequency;
    @NonNull
    public final SeekBar sbPitch;
    @NonNull
    public final SeekBar sbPlay;
    @NonNull
    public final SeekBar sbSpeed;
    @NonNull
    public final SeekBar skTimbre;
    @NonNull
    public final SeekBar skV1;
    @NonNull
    public final SeekBar skV2;
    @NonNull
    public final TextView time;
    @NonNull
    public final com.sybevo.voicechangerzh.view.AutoHeightViewPager vp;
  /**
   * The view parameters come in alphabetical order of field name. A subclass must pass its casts
   * in exactly this order, because two views of the same type that are swapped would still
   * compile.
   */
  @SuppressWarnings("unchecked")
  protected ActivityVoiceChangerBinding(Object bindingComponent, View root,
      int localFieldCount, TextView audio, View cur1, View cur2, LinearLayout llAudio,
      LinearLayout llMix, LinearLayout llPlay, TextView mix, LinearLayout mixedLl, ImageView play,
      LinearLayout root_, RecyclerView rv, SeekBar sbFrequency, SeekBar sbPitch, SeekBar sbPlay,
      SeekBar sbSpeed, SeekBar skTimbre, SeekBar skV1, SeekBar skV2, TextView time,
      com.sybevo.voicechangerzh.view.AutoHeightViewPager vp) {
    super(bindingComponent, root, localFieldCount);
    this.audio = audio;
    this.cur1 = cur1;
    this.cur2 = cur2;
    this.llAudio = llAudio;
    this.llMix = llMix;
    this.llPlay = llPlay;
    this.mix = mix;
    this.mixedLl = mixedLl;
    this.play = play;
    this.root = root_;
    this.rv = rv;
    this.sbFrequency = sbFrequency;
    this.sbPitch = sbPitch;
    this.sbPlay = sbPlay;
    this.sbSpeed = sbSpeed;
    this.skTimbre = skTimbre;
    this.skV1 = skV1;
    this.skV2 = skV2;
    this.time = time;
    this.vp = vp;
  }
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ActivityVoiceChangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast only holds because inflateInternal is given activity_voice_changer.
    return (ActivityVoiceChangerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_voice_changer, root, attachToRoot, bindingComponent);
  }
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityVoiceChangerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload, which inflates with no parent and does not attach.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ActivityVoiceChangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and false mean the returned view is not attached anywhere.
    return (ActivityVoiceChangerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_voice_changer, null, false, bindingComponent);
  }
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityVoiceChangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's parent and attach choice through with the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Nullable
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ActivityVoiceChangerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must come from activity_voice_changer for the cast to hold. The result is declared
    // nullable.
    return (ActivityVoiceChangerBinding)bind(bindingComponent, view, R.layout.activity_voice_changer);
  }
  @Nullable
  @SuppressWarnings("unchecked")
  public static ActivityVoiceChangerBinding bind(@NonNull View view) {
    // Same as above, using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
