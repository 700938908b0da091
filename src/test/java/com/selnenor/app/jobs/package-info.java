/** The job tests draw with the phone's fonts, so the sizes that a tap checks are a phone's. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
package com.selnenor.app.jobs;

import org.robolectric.annotation.GraphicsMode;
