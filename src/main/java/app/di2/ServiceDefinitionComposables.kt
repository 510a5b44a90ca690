/*
 * Draws preview and sample composables chosen by an index. Each instance stores one index, and its
 * invoke draws the matching piece using fixed sample text, theme colours and resource strings. The
 * companion creates one instance per index from 15 to 29, each under a name, and callers use those
 * names. The index behind each name must match its when branch, because changing a number changes
 * what that name draws. Indexes 17, 18, 19 and 28 draw nothing, and 29, like any index without a
 * branch, falls back to DefaultContent.
 */
package app.di2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.button.DeleteIconButton
import app.compose.DefaultContent
import app.compose.FilesAddedSummary
import app.dialog.BlockingLoadingDialog
import app.dialog.BottomSheet
import app.layout.PaddingModifiers
import app.modifier.ModifierExtensions
import app.painter.PainterLoader
import app.surface.Banner
import app.theme.TextStyles
import app.theme.ThemeColors
import app.transfer.TransferIconButton
import app.transfer.TransferIconTextButton
import app.transfer.TransferText
import app.typography.AppUtils
import app.ui.filelist.EmptyLambda2
import app.ui.filelist.FileListComposables
import com.bumptech.glide.MapUtils
import com.bumptech.glide.StringResources
import com.dorterel.transfer.R

/**
 * The composable lambdas of ServiceDefinition (indexes 15 to 29), moved out of ServiceDefinition.kt
 * so that its Koin definitions (indexes 0 to 14) build on their own.
 */
class ServiceDefinitionComposables(private val index: Int) : Function2<Composer, Int, Unit> {

    /**
     * Called as a composable lambda with the composer and its change flags. The trailing integer
     * arguments in each call below are passed to the callees exactly as written.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing to recompose when the inputs are unchanged
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        when (index) {
            // A sample loading dialog with the blocking-loading title and a literal message.
            15 -> BlockingLoadingDialog(
                StringResources.stringResource(
                    R.string.core_dialog_blocking_loading_data_title,
                    composer
                ),
                null,
                "Some message on loading",
                null,
                EmptyLambda2.INSTANCE,
                composer,
                24960,
                10
            )
            16 -> {
                // The password-dialog title is read through the composer before TransferText is
                // called with it.
                val title =
                    StringResources.stringResource(R.string.core_transfer_protected_dialog_password_title, composer)
                TransferText(
                    title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070
                )
            }
            // previewDefault, previewLoading and previewEmpty draw nothing.
            17 -> {}
            18 -> {}
            19 -> {}
            // A sample bottom sheet built from the header, content and buttons held by
            // FileListComposables.
            20 -> BottomSheet(
                false,
                FileListComposables.sheetHeader,
                false,
                FileListComposables.sheetContent,
                true,
                false,
                null,
                FileListComposables.sheetButtons,
                composer,
                12610998,
                96
            )
            // The name snackbar draws a Banner whose content is FileListComposables.bannerContent.
            21 -> Banner(null, null, 0L, 0L, null, 0.0f, FileListComposables.bannerContent, composer, 1572864, 63)
            22 -> {
                // The close icon comes from AppUtils and is paired with the generic close string.
                val closeIcon = AppUtils.getCloseIcon()
                val message = StringResources.stringResource(R.string.core_generic_close_button, composer)
                TransferIconButton(closeIcon, message, null, 0L, composer, 0, 12)
            }
            23 -> {
                // The accent colour is read from the current theme on each composition, so it
                // follows a theme change.
                val iconColor = ThemeColors.getAccentColor(
                    MapUtils.getCurrentTheme(composer)
                )
                val painter = PainterLoader.painterResource(
                    R.drawable.ic_save_to_device,
                    composer
                )
                val message = StringResources.stringResource(
                    R.string.core_transfer_content_save_to_device_title,
                    composer
                )
                TransferIconTextButton(painter, message, null, iconColor, composer, 8, 4)
            }
            24 -> {
                // The tint uses the same theme lookup, and the Material MoreVert icon gets the
                // menu's accessibility description.
                val tint = ThemeColors.getAccentColor(
                    MapUtils.getCurrentTheme(composer)
                )
                val message =
                    StringResources.stringResource(R.string.core_accessibility_transfer_content_menu_content_description, composer)
                TransferIconButton(Icons.Filled.MoreVert, message, null, tint, composer, 0, 4)
            }
            25 -> {
                // Applies a vertical spacing of 32 to a plain Modifier; the text is styled with
                // TextStyles.seeAll.
                val modifier = ModifierExtensions.setVerticalSpacing(Modifier, 32, 0.0f, 2)
                val message = StringResources.stringResource(
                    R.string.core_transfer_content_multiple_recipients_see_all_button,
                    composer
                )
                TransferText(
                    message, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyles.seeAll, composer, 48, 1572864, 65532
                )
            }
            26 -> {
                // The button gets padding 24. Its text and cross-icon colours both come from the
                // current theme, and the icon is ic_x.
                val modifier = PaddingModifiers.padding(
                    Modifier,
                    24
                )
                val textColor = ThemeColors.getTextColor(
                    MapUtils.getCurrentTheme(composer)
                )
                val crossIconColor = ThemeColors.getIconColor(
                    MapUtils.getCurrentTheme(composer)
                )
                DeleteIconButton(
                    modifier,
                    6,
                    textColor,
                    PainterLoader.painterResource(
                        R.drawable.ic_x,
                        composer
                    ),
                    crossIconColor,
                    StringResources.stringResource(
                        R.string.core_generic_delete_button,
                        composer
                    ),
                    composer,
                    4150,
                    0
                )
            }
            // Uses fixed sample text only; none of the sizes or counts come from real files.
            27 -> FilesAddedSummary(
                "16 files added",
                "128 MB • 16.2Gb remaining",
                false,
                null,
                composer,
                438,
                8
            )
            // emptyPreview draws nothing.
            28 -> {}
            else -> DefaultContent(null, null, composer, 0, 3)
        }
    }

    /**
     * Each instance is created once with the companion and reused on every composition. It holds
     * nothing but its index.
     */
    companion object {
        val blockingLoadingDialog: Function2<Composer, Int, *> = ServiceDefinitionComposables(15)

        val protectedDialog: Function2<Composer, Int, *> = ServiceDefinitionComposables(16)

        val previewDefault: Function2<Composer, Int, *> = ServiceDefinitionComposables(17)

        val previewLoading: Function2<Composer, Int, *> = ServiceDefinitionComposables(18)

        val previewEmpty: Function2<Composer, Int, *> = ServiceDefinitionComposables(19)

        val bottomSheet: Function2<Composer, Int, *> = ServiceDefinitionComposables(20)

        val snackbar: Function2<Composer, Int, *> = ServiceDefinitionComposables(21)

        val closeButton: Function2<Composer, Int, *> = ServiceDefinitionComposables(22)

        val saveToDeviceButton: Function2<Composer, Int, *> = ServiceDefinitionComposables(23)

        val moreMenuButton: Function2<Composer, Int, *> = ServiceDefinitionComposables(24)

        val seeAllButton: Function2<Composer, Int, *> = ServiceDefinitionComposables(25)

        val deleteButton: Function2<Composer, Int, *> = ServiceDefinitionComposables(26)

        val filesAddedPreview: Function2<Composer, Int, *> = ServiceDefinitionComposables(27)

        val emptyPreview: Function2<Composer, Int, *> = ServiceDefinitionComposables(28)

        val defaultContent: Function2<Composer, Int, *> = ServiceDefinitionComposables(29)
    }
}
