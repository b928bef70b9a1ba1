// Stand-in for the Rong IM kit's UriFragment (the SDK is not served): a support fragment driven by
// a conversation uri. Called members only.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class UriFragment extends Fragment {

    private Uri uri;

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
        onUriChanged();
    }

    /** An empty list: the stand-in keeps no conversations to show. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    /** Called when a new uri is set. */
    protected void onUriChanged() {
    }
}
