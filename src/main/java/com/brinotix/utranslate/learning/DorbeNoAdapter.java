/*
 * Turns a list of phrase-book entries into RecyclerView rows of two kinds. getItemViewType picks 1
 * or 2 for each position, onCreateViewHolder builds a holder for that type, and onBindViewHolder
 * passes the item at the position to that holder's bind. Both holder kinds are inner classes of
 * the ActivityDorbeNo given to the constructor, which is why the adapter keeps it.
 */
package com.brinotix.utranslate.learning;

import kotlin.jvm.internal.Intrinsics;

import app.binding.DorbeNoItemBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.brinotix.utranslate.models.NativeAd;
import com.brinotix.utranslate.models.DorbeNoItem;
import com.brinotix.utranslate.models.PhraseItem;

import java.util.ArrayList;

public final class DorbeNoAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference, not copied, so the row count and contents follow the caller's list as it
     * changes.
     */
    public final ArrayList<PhraseItem> items;
    public final ActivityDorbeNo book;

    public DorbeNoAdapter(ArrayList<PhraseItem> arrayList, ActivityDorbeNo dorbeNo) {

        this.items = arrayList;
        this.book = dorbeNo;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int i) {

        PhraseItem phraseItem = (PhraseItem) this.items.get(i);
        // Type 1 is a phrase-book row and 2 an ad slot. A DorbeNoItem wins even if it is also a
        // NativeAd, and anything that is neither also gets 1.
        return !(phraseItem instanceof DorbeNoItem) && (phraseItem instanceof NativeAd) ? 2 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Every holder made in onCreateViewHolder extends PhraseViewHolder, so this cast holds.
        ActivityDorbeNo.PhraseViewHolder viewHolder2 = (ActivityDorbeNo.PhraseViewHolder) viewHolder;
        PhraseItem phraseItem = this.items.get(i);
        // Throws NullPointerException if the list holds null at this position, before bind is
        // reached.
        Intrinsics.checkNotNullExpressionValue(phraseItem, "get(...)");
        viewHolder2.bind(phraseItem);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ActivityDorbeNo dorbeNo = this.book;

        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        if (i == 1) {
            // The row must come back detached from the parent, since RecyclerView adds it to the
            // parent itself.
            View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558586, viewGroup, false);
            // i2 holds the ID of the lookup in progress, so the exception below names the first
            // required child that is missing: imgFlag, then tvTitle.
            int i2 = 2131362265;
            ImageView imgFlag = (ImageView) ViewBindings.findChildViewById(viewInflate, 2131362265);
            if (imgFlag != null) {
                i2 = 2131362267;
                TextView tvTitle = (TextView) ViewBindings.findChildViewById(viewInflate, 2131362267);
                if (tvTitle != null) {
                    // The layout's root must be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    DorbeNoItemBinding bind = new DorbeNoItemBinding((ConstraintLayout) viewInflate, imgFlag, tvTitle);
                    return dorbeNo.new DorbeNoItemHolder(bind);
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i2)));
        }
        // Any other view type is a native ad slot
        View viewInflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(2131558564, viewGroup, false);
        Intrinsics.checkNotNull(viewInflate2);
        return dorbeNo.new NateAdPhraseHolder(viewInflate2);
    }


}
