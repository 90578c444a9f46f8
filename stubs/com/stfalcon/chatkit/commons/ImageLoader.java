// Stand-in for ChatKit's ImageLoader (com.stfalcon.chatkit.commons), not served here: the app's hook
// that loads a picture address into an ImageView.
package com.stfalcon.chatkit.commons;

import android.widget.ImageView;

public interface ImageLoader {

    void loadImage(ImageView imageView, String url, Object payload);
}
