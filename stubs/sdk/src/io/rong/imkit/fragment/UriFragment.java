// Stand-in for the Rong IM kit's UriFragment (the SDK is not served): a support fragment driven by
// a conversation uri. Called members only.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.support.v4.app.Fragment;

public class UriFragment extends Fragment {

    private Uri uri;

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
        onUriChanged();
    }

    /** Called when a new uri is set. */
    protected void onUriChanged() {
    }
}
