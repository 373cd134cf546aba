/*
 * Holds two shared composable lambdas, each built once with its own key: previewContent draws
 * HostLayout, and themedContent wraps that preview in AppTheme.
 */
package app.theme;

public final class ComposableSingletons {
   public static final s0.a_2 previewContent;
   public static final s0.a_2 themedContent;

   static {
      PreviewContentLambda previewLambda = PreviewContentLambda.INSTANCE;
      previewContent = new s0.a_2(1341221, previewLambda, false);
      ThemedContentLambda themedLambda = ThemedContentLambda.INSTANCE;
      themedContent = new s0.a_2(-963198253, themedLambda, false);
   }
}
