/*
 * View holder for one history row, backed by a HistoryItemBinding with a MotionLayout root.
 * Binding fills in the source and translated text, loads a flag for each language code, and wires
 * the row's controls to small listener classes. Those listeners share this holder's binding,
 * analytics instance, lazily injected PreferencesRepository and IO coroutine scope. A tap on the
 * row opens the entry, and copy and share go to the repository. Long-press and the menu button
 * toggle the MotionLayout between start and end, while delete plays it back to start and then
 * deletes the entry through the callback.
 */
package app.history;

import app.binding.HistoryItemBinding;
import app.translate.PreferencesRepository;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import com.google.firebase.analytics.FirebaseAnalytics;
import de.hdodenhof.circleimageview.CircleImageView;
import app.database.HistoryDb;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.Koin;
import app.utils.FlagLoader;

public final class HistoryViewHolder2 extends HistoryViewHolder implements KoinComponent {
    public final HistoryItemBinding binding;
    public final FirebaseAnalytics analytics;
    /**
     * Resolved from Koin on first use by the copy or share listeners, from this component's scope
     * if it has one and from the root scope otherwise. SYNCHRONIZED makes that first access
     * thread-safe.
     */
    public final Lazy textActionHelper;
    public final CoroutineScope scope;

    public HistoryViewHolder2(HistoryItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(binding.getRoot().getContext());
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
        this.analytics = instance;
        KoinComponent component = this;
        this.textActionHelper = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> (component instanceof KoinScopeComponent
                ? ((KoinScopeComponent) component).getScope()
                : component.getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(PreferencesRepository.class), null, null));
        // Scope on the IO dispatcher where the coroutine that runs after the delete transition is
        // launched.
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    @Override
    public void onBindHistoryText(Activity activity, HistoryDb historyDB, HistoryViewHolder.PhraseCallbacks callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        HistoryItemBinding binding = this.binding;

        // Every listener is replaced on each bind, so a recycled holder always acts on the entry
        // it currently shows.
        binding.getRoot().setOnClickListener(new OpenClickListener(callback, historyDB));
        binding.firstText.setText(historyDB.text);
        binding.secondText.setText(historyDB.translate);
        View root = binding.getRoot();
        Context context = root.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        CircleImageView firstFlag = binding.firstFlagBackImage;
        Intrinsics.checkNotNullExpressionValue(firstFlag, "firstFlagBackImage");
        FlagLoader.loadFlag(context, firstFlag, historyDB.textLangCode);
        Context secondContext = root.getContext();
        Intrinsics.checkNotNullExpressionValue(secondContext, "getContext(...)");
        CircleImageView secondFlag = binding.secondFlagBackImage;
        Intrinsics.checkNotNullExpressionValue(secondFlag, "secondFlagBackImage");
        FlagLoader.loadFlag(secondContext, secondFlag, historyDB.translateLangCode);

        binding.copyButton.setOnClickListener(new CopyClickListener(this, historyDB));
        binding.shareButton.setOnClickListener(new ShareClickListener(this, historyDB));
        binding.deleteButton.setOnClickListener(new DeleteClickListener(this, callback, historyDB));
        // Long-press and the menu button (SwitchClickListener type 0) perform the same start/end
        // toggle.
        binding.motionLayout.setOnLongClickListener(new ToggleMotionListener(this));
        binding.menuButton.setOnClickListener(new SwitchClickListener(0, this));
    }
}
