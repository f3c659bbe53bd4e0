/*
 * Callback interface that receives the index of a clicked button.
 */
package unnamed;

/**
 * 监听按钮点击动作。
 */

public interface ButtonClickListener {
    void onButtonClick(int buttonIndex);
}
