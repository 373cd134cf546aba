/*
 * Shows a web page for translating documents inside an embedded WebView and passes the page's file
 * upload requests to the Android file picker. onCreateView inflates the layout and builds the view
 * binding, which onViewCreated then uses to wire the premium icon, back navigation and the
 * WebView's settings and clients before loading the page. When the page asks for a file, the
 * WebChromeClient stores the page's callback in filePathCallback and opens a chooser.
 * onActivityResult hands the picked URIs back to that callback and clears it.
 */
package com.brinotix.utranslate.ui.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import animations.FadeTransition;
import base.BaseFragment;
import databinding.FragmentDocumentTranslationBinding;
import listeners.ButtonClickListener;
import navigation.NavigateBackClickListener;
import views.ViewFinder;

import com.brinotix.utranslate.App;
import com.brinotix.utranslate.R;

import com.bumptech.glide.Glide;

public final class DocumentTranslationFragment extends BaseFragment {
    public static final int index = 0;

    /**
     * Stays null until onCreateView finishes, and getBinding returns it without a check, so calls
     * before then get null.
     */
    public FragmentDocumentTranslationBinding binding;

    /**
     * Tags the chooser launch so that onActivityResult can tell its result apart from any other
     * result.
     */
    public final int requestCode = 1;

    /**
     * Holds the page's pending file request from the chooser launch until its result arrives, and
     * is null when nothing is waiting.
     */
    private ValueCallback<Uri[]> filePathCallback;

    public final FragmentDocumentTranslationBinding getBinding() {
        return this.binding;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setEnterTransition(new FadeTransition(true));
        setReturnTransition(new FadeTransition(false));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_document_translation, viewGroup, false);
        // Every required child view must be found; otherwise the missing ID is reported below.
        int id = R.id.btnPrem;
        ImageView btnPrem = (ImageView) ViewFinder.findChildViewById(view, R.id.btnPrem);
        if (btnPrem != null) {
            id = R.id.navigeteBack;
            ImageView navigeteBack = (ImageView) ViewFinder.findChildViewById(view, R.id.navigeteBack);
            if (navigeteBack != null) {
                id = R.id.textView5;
                // textView5 only has to exist and is not passed to the binding.
                if ((TextView) ViewFinder.findChildViewById(view, R.id.textView5) != null) {
                    id = R.id.view6;
                    View view6 = ViewFinder.findChildViewById(view, R.id.view6);
                    if (view6 != null) {
                        id = R.id.webProgress;
                        ProgressBar webProgress = (ProgressBar) ViewFinder.findChildViewById(view, R.id.webProgress);
                        if (webProgress != null) {
                            id = R.id.webview;
                            WebView webview = (WebView) ViewFinder.findChildViewById(view, R.id.webview);
                            if (webview != null) {
                                // The root is cast to ConstraintLayout, so a layout with any other
                                // root type fails here with a ClassCastException.
                                this.binding = new FragmentDocumentTranslationBinding((ConstraintLayout) view, btnPrem, navigeteBack, view6, webProgress, webview);
                                ConstraintLayout root = getBinding().root;
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // This point is reached only after a failed lookup, and getResourceName turns the numeric
        // ID into a readable name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        getBinding().btnPrem.setOnClickListener(new ButtonClickListener(this, 6));
        // The on or off drawable is chosen from App.isPremium once, when the view is created.
        Glide.with(requireContext()).load(Integer.valueOf(App.isPremium ? R.drawable.ic_switch_on : R.drawable.ic_switch_off)).into(getBinding().btnPrem);
        getBinding().navigeteBack.setOnClickListener(new NavigateBackClickListener(this, 6));
        WebSettings settings = getBinding().webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Content and file access let this WebView open content: and file: URLs.
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        getBinding().webview.setWebViewClient(new WebViewClient() {
            @Override // android.webkit.WebViewClient
            public final void onPageFinished(WebView webView, String str) {
                super.onPageFinished(webView, str);
                // 4 is View.INVISIBLE, so once the page has loaded the progress bar is hidden but
                // keeps its space in the layout.
                getBinding().webProgress.setVisibility(4);
            }
        });
        getBinding().webview.setWebViewClient(new WebViewClient() {
            @Override // android.webkit.WebViewClient
            public final void onPageFinished(WebView webView, String str) {
                super.onPageFinished(webView, str);
                getBinding().webProgress.setVisibility(4);
            }
        });
        getBinding().webview.setWebChromeClient(new WebChromeClient() {
            @Override // android.webkit.WebChromeClient
            public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                Intent intent = null;
                // When no params are given, intent stays null.
                if (fileChooserParams != null) {
                    intent = fileChooserParams.createIntent();
                }
                // A request still waiting for its result is released before the new one is kept.
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                }
                filePathCallback = valueCallback;
                // The result comes back to this fragment's onActivityResult with requestCode 1.
                DocumentTranslationFragment.this.startActivityForResult(Intent.createChooser(intent, "File Chooser"), requestCode);
                // Returning true tells the WebView that the app will answer the callback itself
                // later.
                return true;
            }
        });
        // This opens the document translation page with the source language detected automatically
        // and English as the target, and the progress bar shows until onPageFinished.
        getBinding().webview.loadUrl("https://translate.google.com/#view=home&op=docs&sl=auto&tl=en");
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // A result with a different request code, or one that arrives when no request is waiting,
        // is ignored.
        if (i == requestCode && filePathCallback != null) {
            // parseResult gives null for a cancelled pick, so the page receives null then, and
            // clearing the field lets the next request start fresh.
            filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(i2, intent));
            filePathCallback = null;
        }
    }
}
