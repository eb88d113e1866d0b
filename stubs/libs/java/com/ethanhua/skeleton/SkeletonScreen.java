// Stand-in for the skeleton library (not served by any registry here): a placeholder shown until
// the real content is ready.
package com.ethanhua.skeleton;

public interface SkeletonScreen {

    void show();

    void hide();
}
