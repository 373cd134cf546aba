/*
 * Defines six singleton rating-dialog choices, each tagged with an id from 1 to 6 and able to
 * build its dialog for an activity. A remote config number is matched against these ids to pick
 * the variant, so changing or duplicating an id changes which dialog that number selects. Ids 1 to
 * 3 build the same emoji dialog from different models. Ids 4, 5 and 6 each use a different dialog
 * class with its own binding inflater.
 */
package app.rating;

import android.app.Activity;

import app.ratedialog.RateBottomBindingInflater;
import app.ratedialog.RateBottomDialog;
import app.ratedialog.RateDialog;
import app.ratedialog.RateEmojiDialog;
import app.ratedialog.RateEmojiImageBindingInflater;
import app.ratedialog.RateEmojiImageDialog;
import app.ratedialog.RateUsBindingInflater;
import app.ratedialog.RateUsDialog;
import kotlin.jvm.internal.Intrinsics;

import com.brinotix.utranslate.models.RateDialogModel;

public abstract class RateDialogVariant {
    /**
     * Matched against the rate_us_variant value; ids must stay unique because the lookup takes the
     * first match in list order.
     */
    public final long variantId;

    public RateDialogVariant(long id) {
        this.variantId = id;
    }

    /**
     * Builds a new dialog on each call; the activity must not be null.
     */
    public abstract RateDialog<?> createDialog(Activity activity);

    public static final class RateOneVariant extends RateDialogVariant {
        public static final RateOneVariant INSTANCE = new RateOneVariant(1L);

        public RateOneVariant(long id) {
            super(id);
        }

        @Override
        public final RateDialog createDialog(Activity activity) {
            // Throws at once on a null activity, before any dialog is built.
            Intrinsics.checkNotNullParameter(activity, "activity");
            // Variants one to three differ only in which RateDialogModel they pass.
            return new RateEmojiDialog(RateDialogModel.Companion.getRate1(), activity);
        }
    }

    public static final class RateTwoVariant extends RateDialogVariant {
        public static final RateTwoVariant INSTANCE = new RateTwoVariant(2L);

        public RateTwoVariant(long id) {
            super(id);
        }

        @Override
        public final RateDialog createDialog(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            return new RateEmojiDialog(RateDialogModel.Companion.getRate2(), activity);
        }
    }

    public static final class RateThreeVariant extends RateDialogVariant {
        public static final RateThreeVariant INSTANCE = new RateThreeVariant(3L);

        public RateThreeVariant(long id) {
            super(id);
        }

        @Override
        public final RateDialog createDialog(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            return new RateEmojiDialog(RateDialogModel.Companion.getRate3(), activity);
        }
    }

    public static final class StoreRateVariant extends RateDialogVariant {
        public static final StoreRateVariant INSTANCE = new StoreRateVariant(4L);

        public StoreRateVariant(long id) {
            super(id);
        }

        @Override
        public final RateDialog createDialog(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            // Unlike the emoji variants, this dialog gets a binding inflater instead of a model.
            return new RateBottomDialog(RateBottomBindingInflater.INSTANCE, activity);
        }
    }

    public static final class FeedbackVariant extends RateDialogVariant {
        public static final FeedbackVariant INSTANCE = new FeedbackVariant(5L);

        public FeedbackVariant(long id) {
            super(id);
        }

        @Override
        public final RateDialog createDialog(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            return new RateEmojiImageDialog(RateEmojiImageBindingInflater.INSTANCE, activity);
        }
    }

    public static final class SupportVariant extends RateDialogVariant {
        public static final SupportVariant INSTANCE = new SupportVariant(6L);

        public SupportVariant(long id) {
            super(id);
        }

        @Override
        public final RateDialog createDialog(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            // Id 6, the variant RateVariantManager starts with before any remote value is
            // resolved.
            return new RateUsDialog(RateUsBindingInflater.INSTANCE, activity);
        }
    }
}
