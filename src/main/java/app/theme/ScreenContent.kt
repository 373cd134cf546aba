/*
 * Builds the Compose pieces of the camera detection screen: a top bar, a status card overlay, a
 * host layout that sets up the camera preview, fixed and inset-based spacers, and two helpers.
 * HomeViewModel, ObjectDetectionHandler and SettingsStore are obtained from Koin with get inside
 * each composable rather than passed as parameters. HostLayout inflates the preview view, starts
 * the camera through the view model and hands everything to ThemedLayoutContent. StatusCard draws
 * from the handler's UI flow, while TopBar reads the header flow from the settings store. Clicks
 * go through noRippleClickable, and findActivity resolves the hosting Activity from the
 * composition's Context.
 */
package app.theme

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.widget.FrameLayout
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.camera2.CameraXPreview
import app.camera2.HomeViewModel
import app.camera2.SettingsStore
import app.detection.ContentState
import app.detection.ObjectDetectionHandler
import app.interaction.NoRippleInteractionSource
import java.util.Locale
import org.koin.androidx.compose.get

@Composable
fun StatusCard(
    height: Dp
) {
    val viewModel = get<HomeViewModel>()
    val handler = get<ObjectDetectionHandler>()
    // remember keeps the same flow object across recompositions so collectAsState does not restart
    // collection; until the first emission the value is null and the card draws nothing.
    val uiState by remember { handler.getUiFlow() }.collectAsState(initial = null)
    // Only a LoadedState yields a message; any other ContentState, or a null UI state, leaves
    // status null and the label shows an empty string.
    val statusState = uiState?.contentState?.collectAsState()?.value as? ContentState.LoadedState
    val status = statusState?.message
    // Returns before composing anything when there is no card layout, so everything below runs
    // only with a non-null layoutInfo.
    val layoutInfo = uiState?.cardLayout ?: return

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // The card is only shown when it is tall enough and has enough room below its top edge
        val cardAlpha = if (layoutInfo.height >= 40.dp && height - layoutInfo.y >= 40.dp) 1f else 0f
        // For example, with height 800.dp and layoutInfo.y 780.dp only 20.dp remain, so alpha is
        // 0. The card is still laid out at its offset and size but drawn invisible.
        Box(
            modifier = Modifier
                .offset(
                    x = layoutInfo.x,
                    y = layoutInfo.y
                )
                .alpha(cardAlpha)
                .width(layoutInfo.width)
                .height(layoutInfo.height)
                .border(
                    width = CornerRadiusTokens.cardBorder,
                    color = AppTheme.colors.primary.value,
                    shape = RoundedCornerShape(CornerRadiusTokens.card)
                )
        ) {
            // The label sits in the card's top-start corner. Its shape keeps the top-end corner
            // square and the bottom-start corner only slightly rounded.
            Box(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .background(
                        color = AppTheme.colors.primary.value,
                        shape = RoundedCornerShape(
                            topStart = CornerRadiusTokens.card,
                            topEnd = 0.dp,
                            bottomEnd = CornerRadiusTokens.card,
                            bottomStart = 4.dp
                        )
                    )
            ) {
                Text(
                    text = status ?: "",
                    color = AppTheme.colors.onPrimary.value,
                    fontSize = 14.sp,
                    fontFamily = viewModel.subTitleFontFamily,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(8.dp)
                )
            }
        }
    }
}

@Composable
fun TopBar() {
    val viewModel = get<HomeViewModel>()
    // findActivity throws IllegalStateException if the composition's Context does not lead to an
    // Activity.
    val activity = LocalContext.current.findActivity()
    val settingsRepository = get<SettingsStore>()
    // collectAsState without an initial value needs headerFlow to return a StateFlow, whose
    // current value is shown on the first frame.
    val headerInfo by remember { settingsRepository.headerFlow() }.collectAsState()

    Row(
        modifier = Modifier.fillMaxWidth()
    ) {
        LargeSpacer()

        Box(
            modifier = Modifier
                .background(
                    color = AppTheme.colors.surface.value,
                    shape = RoundedCornerShape(
                        size = CornerRadiusTokens.normal
                    )
                )
                .border(
                    width = 1.dp,
                    color = AppTheme.colors.outline.value,
                    shape = RoundedCornerShape(
                        size = CornerRadiusTokens.normal
                    )
                )
                .size(56.dp)
        ) {
            // Tapping the arrow finishes the hosting Activity.
            Image(
                painter = painterResource(id = R.drawable.ic_back_arrow),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .noRippleClickable { activity.finish() }
            )
        }

        LargeSpacer()

        // weight(1f) gives this column all width left after the 56.dp back button and three 16.dp
        // spacers. The click modifier covers the whole 56.dp-tall block and opens the model picker
        // for the activity.
        Column(
            modifier = Modifier
                .height(56.dp)
                .weight(
                    weight = 1f
                )
                .noRippleClickable { settingsRepository.showModelPicker(activity) }
                .background(
                    color = AppTheme.colors.surface.value,
                    shape = RoundedCornerShape(
                        size = CornerRadiusTokens.normal
                    )
                )
                .border(
                    width = 1.dp,
                    color = AppTheme.colors.outline.value,
                    shape = RoundedCornerShape(
                        size = CornerRadiusTokens.normal
                    )
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            Column {
                // The app name is upper-cased with the device's default locale.
                Text(
                    text = stringResource(R.string.app_name).uppercase(Locale.getDefault()),
                    color = AppTheme.colors.primary.value,
                    fontSize = 12.sp,
                    fontFamily = viewModel.titleFontFamily
                )
                Row {
                    Text(
                        text = headerInfo.name,
                        color = AppTheme.colors.secondaryText.value,
                        fontSize = 14.sp,
                        fontFamily = viewModel.subTitleFontFamily
                    )
                    SmallSpacer()
                    Image(
                        painter = painterResource(id = R.drawable.ic_arrow_drop_down),
                        contentDescription = null
                    )
                }
            }
        }

        LargeSpacer()
    }
}

@Composable
fun HostLayout() {
    val activity = LocalContext.current.findActivity()
    val density = LocalDensity.current
    val cameraImageProvider = get<ObjectDetectionHandler>()
    // remember creates one CameraXPreview for the lifetime of this composition instead of one per
    // recomposition.
    val cameraProvider = remember { CameraXPreview(activity, cameraImageProvider) }

    val viewModel = get<HomeViewModel>()

    // Inflated without a parent. Because this runs inside remember, initCamera is called only when
    // the view is first created, not on recompositions.
    val pipPreviewView: FrameLayout = remember {
        (activity.layoutInflater.inflate(R.layout.pip_preview_layout, null) as FrameLayout)
            .also {
                viewModel.initCamera(activity, it)
            }
    }

    // Preview size state starts at 1.dp by 1.dp and is passed to ThemedLayoutContent as a mutable
    // holder, so that composable can read and change it.
    val previewSize = remember { mutableStateOf(Pair(1.dp, 1.dp)) }

    Surface(
        modifier = Modifier
            .background(color = Color.Transparent, shape = RectangleShape),
        content = {
            ThemedLayoutContent(
                previewSize = previewSize,
                cameraProvider = cameraProvider,
                density = density,
                detectionHandler = cameraImageProvider,
                pipPreviewView = pipPreviewView
            )
        }
    )
}

@Composable
fun LargeSpacer() {
    // A 16.dp square, so the same spacer separates items in both rows and columns; SmallSpacer is
    // the 8.dp version.
    Spacer(
        modifier = Modifier
            .height(16.dp)
            .width(16.dp)
    )
}

@Composable
fun SmallSpacer() {
    Spacer(
        modifier = Modifier
            .height(8.dp)
            .width(8.dp)
    )
}

@Composable
fun BottomSpacer() {
    // For example, a bottom navigation bar inset of 126 px at density 3.0 gives a 42.dp spacer.
    // With no bottom inset, the spacer has zero height.
    val insets = WindowInsets.navigationBars
    val padding = with(LocalDensity.current) {
        insets
            .getBottom(this)
            .toDp()
    }
    Spacer(
        modifier = Modifier
            .height(padding)
            .fillMaxWidth()
    )
}

/**
 * indication is null, so a tap runs onClick with no ripple or other visual feedback. A new
 * NoRippleInteractionSource is passed on each call of this function.
 */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier =
    clickable(
        interactionSource = NoRippleInteractionSource(),
        indication = null,
        onClick = onClick
    )

/**
 * Walks the ContextWrapper chain through baseContext until an Activity is found. The Activity case
 * must be checked first, because Activity is itself a ContextWrapper. A chain that ends in a
 * Context that is neither throws IllegalStateException.
 */
fun Context.findActivity(): Activity = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> throw IllegalStateException("no activity")
}
