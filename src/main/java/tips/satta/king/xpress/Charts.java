/*
 * Shows one fixed web page inside the fragment: each time the view is created it inflates the
 * layout, finds the WebView and loads the URL into it.
 */
package tips.satta.king.xpress;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

public class Charts extends Fragment {

    WebView webView;
    private static final String url = "https://www.results.example/__charts";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.charts, container, false);
        webView = view.findViewById(R.id.webvierw_chat);
        // A plain WebViewClient makes links clicked on the page load inside this WebView instead
        // of being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        // Scripts on the loaded page do not run, so only the page's static content renders.
        webView.getSettings().setJavaScriptEnabled(false);

        webView.loadUrl(url);

        return view;


    }
}
