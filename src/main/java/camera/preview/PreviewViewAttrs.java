/*
 * Styleable attribute array for PreviewView, holding the index of each of its two attributes.
 */
package camera.preview;

public abstract class PreviewViewAttrs {
    public static final int PreviewView_implementationMode = 0;
    public static final int PreviewView_scaleType = 1;
    public static final int[] PreviewView = {2130969337, 2130970461};
}
