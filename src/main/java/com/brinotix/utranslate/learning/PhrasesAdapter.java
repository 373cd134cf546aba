/*
 * Feeds a list of phrase entries into a RecyclerView for PhrasesActivity, using view type 1 for
 * PhraseItemData rows and 2 for NativeAd slots. onCreateViewHolder builds a PhraseHolder or a
 * NativeAdHolder, both inner classes of the activity, and onBindViewHolder fills only
 * PhraseHolders whose item is a PhraseItemData. Binding reads the activity's firstLang and
 * secondLang for the two flag images. It also wires each button to a listener that captures the
 * holder, and for the speak and favourite buttons also the activity.
 */
package com.brinotix.utranslate.learning;

import kotlin.jvm.internal.Intrinsics;

import app.utils.FlagLoader;

import app.history.HistoryActionClickListener;

import app.binding.PhraseItemBinding;

import app.floating.ui.SecondaryActionClickListener;

import app.dorbeno.MultiClickListener;
import app.dorbeno.PhraseItemData;
import app.dorbeno.PhraseSpeakListener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.brinotix.utranslate.models.NativeAd;
import com.brinotix.utranslate.models.PhraseItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PhrasesAdapter extends RecyclerView.Adapter {

    public final PhrasesActivity activity;

    /**
     * Raw list from the constructor, stored by reference with no element check, so a
     * non-PhraseItem element surfaces later as ClassCastException in getItemViewType or
     * onBindViewHolder.
     */
    public final List<PhraseItem> items;

    public PhrasesAdapter(ArrayList arrayList, PhrasesActivity phrasesActivity) {

        this.items = arrayList;
        this.activity = phrasesActivity;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int i) {
        PhraseItem phraseItem = (PhraseItem) this.items.get(i);
        // A PhraseItemData is always a type-1 row even if it is also a NativeAd. Any item that is
        // neither also gets type 1 and is created as a PhraseHolder.
        return !(phraseItem instanceof PhraseItemData) && (phraseItem instanceof NativeAd) ? 2 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Every holder reaching here must extend PhraseHolderBase, or this cast throws. Holders
        // other than PhraseHolder, and PhraseHolders whose item is not a PhraseItemData, get
        // nothing set in this method.
        PhrasesActivity.PhraseHolderBase viewHolder2 = (PhrasesActivity.PhraseHolderBase) viewHolder;
        if (viewHolder2 instanceof PhrasesActivity.PhraseHolder) {
            PhrasesActivity.PhraseHolder phraseHolder = (PhrasesActivity.PhraseHolder) viewHolder2;
            PhraseItem phraseItem = (PhraseItem) this.items.get(i);
            // Throws NullPointerException if the list holds null at this position.
            Intrinsics.checkNotNullParameter(phraseItem, "item");
            if (phraseItem instanceof PhraseItemData) {
                PhraseItemBinding binding = phraseHolder.binding;
                PhrasesActivity phrasesActivity;
                // Listeners are replaced on every bind, so a recycled row does not keep the
                // previous item's actions. The assignment inside the call also sets
                // phrasesActivity for the rest of the method.
                binding.speakButton.setOnClickListener(new PhraseSpeakListener(phrasesActivity = this.activity, phraseItem));
                PhraseItemData phraseItemData = (PhraseItemData) phraseItem;
                binding.textView.setText(phraseItemData.text);
                binding.translationView.setText(phraseItemData.translation);
                ImageView imageView = binding.firstLangFlagTopImage;
                Intrinsics.checkNotNullExpressionValue(imageView, "firstLangFlagTopImage");
                // firstLang and secondLang must be set on the activity before the first phrase row
                // binds. Otherwise throwUninitializedPropertyAccessException throws, and the throw
                // null after it is never reached.
                String firstLang = phrasesActivity.firstLang;
                if (firstLang == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firstLang");
                    throw null;
                }
                FlagLoader.loadFlag(phrasesActivity, imageView, firstLang);
                ImageView imageView2 = binding.secondLangFlagTopImage;
                Intrinsics.checkNotNullExpressionValue(imageView2, "secondLangFlagTopImage");
                String secondLang = phrasesActivity.secondLang;
                if (secondLang == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("secondLang");
                    throw null;
                }
                FlagLoader.loadFlag(phrasesActivity, imageView2, secondLang);
                // New listener objects are made on every bind; each captures this holder, and the
                // favourite listener also captures the activity.
                binding.actionButton.setOnClickListener(new MultiClickListener(0, phraseHolder));
                binding.copyButton.setOnClickListener(new SecondaryActionClickListener(1, phraseHolder));
                binding.favButton.setOnClickListener(new HistoryActionClickListener(phraseHolder, 1, phrasesActivity));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        PhrasesActivity phrasesActivity = this.activity;
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        if (i == 1) {
            // Inflated detached from the parent, since RecyclerView attaches rows itself.
            View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558587, viewGroup, false);
            // i2 is set to each ID just before its lookup, so the exception below reports the
            // first missing child in this order.
            int i2 = 2131361959;
            ImageView imgCopy = (ImageView) ViewBindings.findChildViewById(viewInflate, 2131361959);
            if (imgCopy != null) {
                i2 = 2131361971;
                ImageView imgFav = (ImageView) ViewBindings.findChildViewById(viewInflate, 2131361971);
                if (imgFav != null) {
                    i2 = 2131362043;
                    // This child, and those checked in the CardView and Guideline lookups, are
                    // only tested for presence and are not stored in the binding. A missing one
                    // still stops creation.
                    if ((ConstraintLayout) ViewBindings.findChildViewById(viewInflate, 2131362043) != null) {
                        i2 = 2131362053;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(viewInflate, 2131362053);
                        if (constraintLayout != null) {
                            i2 = 2131362126;
                            ImageView imgAction = (ImageView) ViewBindings.findChildViewById(viewInflate, 2131362126);
                            if (imgAction != null) {
                                i2 = 2131362144;
                                if ((CardView) ViewBindings.findChildViewById(viewInflate, 2131362144) != null) {
                                    i2 = 2131362145;
                                    ImageView imgFirst = (ImageView) ViewBindings.findChildViewById(viewInflate, 2131362145);
                                    if (imgFirst != null) {
                                        i2 = 2131362184;
                                        if ((Guideline) ViewBindings.findChildViewById(viewInflate, 2131362184) != null) {
                                            i2 = 2131362338;
                                            ImageView imgSpeak = (ImageView) ViewBindings.findChildViewById(viewInflate, 2131362338);
                                            if (imgSpeak != null) {
                                                i2 = 2131362525;
                                                if ((CardView) ViewBindings.findChildViewById(viewInflate, 2131362525) != null) {
                                                    i2 = 2131362526;
                                                    ImageView imgSecond = (ImageView) ViewBindings.findChildViewById(viewInflate, 2131362526);
                                                    if (imgSecond != null) {
                                                        i2 = 2131362618;
                                                        TextView tvText = (TextView) ViewBindings.findChildViewById(viewInflate, 2131362618);
                                                        if (tvText != null) {
                                                            i2 = 2131362693;
                                                            TextView tvTranslation = (TextView) ViewBindings.findChildViewById(viewInflate, 2131362693);
                                                            if (tvTranslation != null) {
                                                                // The root must be a ConstraintLayout for this cast.
                                                                // The binding is built only once every lookup above
                                                                // has passed.
                                                                PhraseItemBinding binding = new PhraseItemBinding((ConstraintLayout) viewInflate, imgCopy, imgFav, constraintLayout, imgAction, imgFirst, imgSpeak, imgSecond, tvText, tvTranslation);
                                                                // PhraseHolder is an inner class, so creating it
                                                                // needs the activity instance.
                                                                return phrasesActivity.new PhraseHolder(binding);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i2)));
        }
        // Any other view type is a native ad slot
        View viewInflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(2131558564, viewGroup, false);
        // Throws NullPointerException if inflation returned null.
        Intrinsics.checkNotNull(viewInflate2);
        return phrasesActivity.new NativeAdHolder(viewInflate2);
    }

}
