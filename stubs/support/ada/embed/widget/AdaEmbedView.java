// Stand-in for the Ada support-chat embed SDK (not served by any registry): only the members this app calls.
// It hosts a WebView and keeps the chat settings; no chat service is reached.
package support.ada.embed.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/** The chat view: a WebView that shows the chat of the handle given in {@link Settings}. */
public class AdaEmbedView extends FrameLayout {

    private final WebView webView;
    private Settings settings;
    private MetaFields.Builder metaFields;
    private Function1<FilePickerCallback, Boolean> filePickerCallback;

    public AdaEmbedView(Context context) {
        this(context, null);
    }

    public AdaEmbedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new WebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Takes the settings; the chat is shown with them from now on. */
    public void initialize(Settings settings) {
        this.settings = settings;
        if (settings.metaFields != null) {
            metaFields = settings.metaFields;
        }
    }

    public Settings getSettings() {
        return settings;
    }

    public void setMetaFields(MetaFields.Builder metaFields) {
        this.metaFields = metaFields;
    }

    public MetaFields.Builder getMetaFields() {
        return metaFields;
    }

    /** Forgets the conversation kept for the previous user. */
    public void deleteHistory() {
        webView.clearHistory();
        webView.clearCache(true);
    }

    public void setWebViewClient(WebViewClient client) {
        webView.setWebViewClient(client);
    }

    /** Called when the chat asks for a file; return true when the app takes over the pick. */
    public void setFilePickerCallback(Function1<FilePickerCallback, Boolean> callback) {
        this.filePickerCallback = callback;
    }

    public Function1<FilePickerCallback, Boolean> getFilePickerCallback() {
        return filePickerCallback;
    }

    /** Hands the picked file (null when cancelled) back to the chat. */
    public interface FilePickerCallback {
        boolean onFileTaken(Uri uri);
    }

    /** Fields sent with the chat to describe the user. */
    public static class MetaFields {
        public static class Builder {
            public final Map<String, Object> fields = new LinkedHashMap<>();

            public Builder setField(String key, Object value) {
                fields.put(key, value);
                return this;
            }
        }
    }

    /** The chat handle, its language and the user fields. */
    public static class Settings {
        public final String handle;
        public final String language;
        public final MetaFields.Builder metaFields;

        Settings(Builder builder) {
            handle = builder.handle;
            language = builder.language;
            metaFields = builder.metaFields;
        }

        public static class Builder {
            private final String handle;
            private String language;
            private MetaFields.Builder metaFields;

            public Builder(String handle) {
                this.handle = handle;
            }

            public Builder language(String language) {
                this.language = language;
                return this;
            }

            public Builder metaFields(MetaFields.Builder metaFields) {
                this.metaFields = metaFields;
                return this;
            }

            public Settings build() {
                return new Settings(this);
            }
        }
    }
}
