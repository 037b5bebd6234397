// Stand-in for the GPU: there is none here, so libGDX's GL ES 2.0 check is answered yes.
package com.jaldevio.finalgokufight.gpu;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {
	@Implementation
	protected boolean checkGL20() {
		// Fixed true; libGDX queries the device's GL ES support.
		return true;
	}
}
