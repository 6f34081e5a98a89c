/*
 * An ImagePlugin built with its boolean constructor flag set to true, adding nothing else.
 */
package io.rong.imkit.conversation.extension.component.plugin;

public class CameraPlugin extends ImagePlugin {

    public CameraPlugin() {
        super(true);
    }
}
