/*
 * Shows the fragment's learnItems as RecyclerView rows, reading that list on every call instead of
 * holding a copy, so the count and items follow it as it changes. getItemViewType gives 1 to
 * LearningItem rows and 2 to NativeAdLearn ones. onCreateViewHolder turns the type into an inner
 * holder of the fragment, and onBindViewHolder hands the item to that holder's bindItem.
 */
package com.brinotix.utranslate.learning.content.home;

import kotlin.jvm.internal.Intrinsics;

import app.binding.LearnItemBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.brinotix.utranslate.models.LearnItem;
import com.brinotix.utranslate.models.LearningItem;
import com.brinotix.utranslate.models.NativeAdLearn;

public final class LearningHomeAdapter extends RecyclerView.Adapter {
    /**
     * learnItems on this fragment must be non-null whenever RecyclerView queries the adapter, or
     * getItemCount and the item methods throw.
     */
    public final LearningHomeFragment fragment;

    public LearningHomeAdapter(LearningHomeFragment learningHomeFragment) {

        this.fragment = learningHomeFragment;
    }

    @Override
    public int getItemCount() {
        return this.fragment.learnItems.size();
    }

    @Override
    public int getItemViewType(int i) {

        LearnItem item = (LearnItem) this.fragment.learnItems.get(i);
        // A LearningItem wins even if it is also a NativeAdLearn, and items that are neither still
        // get type 1.
        return !(item instanceof LearningItem) && (item instanceof NativeAdLearn) ? 2 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LearningHomeFragment.BaseItemViewHolder viewHolder2 = (LearningHomeFragment.BaseItemViewHolder) viewHolder;
        LearnItem learnItem = this.fragment.learnItems.get(position);
        // Throws NullPointerException if learnItems holds null at this position.
        Intrinsics.checkNotNullExpressionValue(learnItem, "get(...)");
        viewHolder2.bindItem(learnItem);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        if (i == 1) {
            View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558585, viewGroup, false);
            // i2 tracks the ID being looked up, so the exception reports imgFlag first, then
            // tvTitle, whichever is missing.
            int i2 = 2131362265;
            ImageView imgFlag = (ImageView) ViewBindings.findChildViewById(viewInflate, 2131362265);
            if (imgFlag != null) {
                i2 = 2131362267;
                TextView tvTitle = (TextView) ViewBindings.findChildViewById(viewInflate, 2131362267);
                if (tvTitle != null) {
                    // The layout's root must be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    LearnItemBinding binding = new LearnItemBinding((ConstraintLayout) viewInflate, imgFlag, tvTitle);
                    LearningHomeFragment learningHomeFragment = this.fragment;
                    return learningHomeFragment.new LearningItemViewHolder(binding);
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i2)));
        } else {
            // Any other view type is a native ad slot
            View viewInflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(2131558564, viewGroup, false);
            Intrinsics.checkNotNull(viewInflate2);
            return this.fragment.new BannerViewHolder(viewInflate2);
        }
    }

}
