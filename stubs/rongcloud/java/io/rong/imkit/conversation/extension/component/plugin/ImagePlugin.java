// Stand-in for RongCloud's IMKit: the "pick image" input plugin. There is no plugin panel; it keeps its mode only.
package io.rong.imkit.conversation.extension.component.plugin;

public class ImagePlugin {
    protected final boolean cameraOnly;

    public ImagePlugin() {
        this(false);
    }

    public ImagePlugin(boolean cameraOnly) {
        this.cameraOnly = cameraOnly;
    }
}
