/*
 * Builds the row holder for a HistoryViewType by inflating the matching view binding into the
 * parent given at construction. The generic inflate helper runs any binding inflater with the
 * parent's LayoutInflater and attachToParent false. createHolder chooses the binding and holder
 * type from the type's ordinal. The ad branch also starts an adaptive banner load into the
 * binding's second frame, with a callback that ignores the result.
 */
package app.history;

import app.ads2.AdManager;
import app.binding.DataItemBinding;
import app.binding.DualFrameBinding;
import app.binding.HistoryItemBinding;
import app.database.HistoryViewType;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import kotlin.NoWhenBranchMatchedException;

public final class HistoryHolderFactory {
    public final ViewGroup parent;

    public HistoryHolderFactory(ViewGroup parent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        this.parent = parent;
    }

    public final <ViewBind extends androidx.viewbinding.ViewBinding> ViewBind inflate(kotlin.jvm.functions.Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends ViewBind> inflateFunction) {
        ViewGroup viewGroup = this.parent;
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(from, "from(...)");
        // Passing the parent without attaching lets the root take layout params from the parent,
        // while RecyclerView attaches the row itself.
        return (ViewBind) ((kotlin.jvm.functions.Function3) inflateFunction).invoke(from, viewGroup, Boolean.FALSE);
    }

    public final HistoryViewHolder createHolder(Activity activity, HistoryViewType viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        // The ordinal picks the row: 0 is a history item, 1 is a text item, and 2 is an ad row.
        // Any other ordinal throws NoWhenBranchMatchedException.
        int ordinal = viewType.ordinal();
        if (ordinal == 1) {
            return new TextHistoryViewHolder((DataItemBinding) inflate(DataItemBindingInflater.INSTANCE));
        }
        if (ordinal == 2) {
            DualFrameBinding viewBinding = (DualFrameBinding) inflate(HistoryAdItemBindingInflater.INSTANCE);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
            View root = viewBinding.getRoot();
            NativeAdHolder nativeAdHolder = new NativeAdHolder(root);
            FrameLayout nativeHolder = viewBinding.second;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(nativeHolder, "nativeHolder");
            // The banner load starts when the holder is created, not when it is bound, so each ad
            // holder made here asks for one banner. UnitLambda discards the Boolean result it
            // reports.
            AdManager.INSTANCE.loadAdaptiveBanner(activity, nativeHolder, UnitLambda.INSTANCE);
            return nativeAdHolder;
        }
        if (ordinal != 0) {
            throw new NoWhenBranchMatchedException();
        }
        return new HistoryViewHolder2((HistoryItemBinding) inflate(HistoryItemBindingInflater.INSTANCE));
    }
}
