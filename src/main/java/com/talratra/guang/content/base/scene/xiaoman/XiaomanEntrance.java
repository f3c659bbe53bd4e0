package com.talratra.guang.content.base.scene.xiaoman;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.List;

import unnamed.Material;

/**
 * 小满场景的入口。
 */
@Keep
public interface XiaomanEntrance {

    /**
     * 不做任何处理的空实现入口。
     */
    @Keep
    class FunctionXiaomanEntrance implements XiaomanEntrance {

        @Override
        public void loadMaterial(MaterialListener listener) {
        }

        @Override
        public void loadMaterials(MaterialsListener listener) {
        }

        @Override
        public void statClick() {
        }

        @Override
        public void statShow() {
        }

        @Override
        public void statClick(Material material) {
        }

        @Override
        public void statShow(Material material) {
        }
    }

    /**
     * 加载单个物料。
     *
     * @param listener 加载监听器。
     */
    void loadMaterial(MaterialListener listener);

    /**
     * 加载多个物料。
     *
     * @param listener 加载监听器。
     */
    void loadMaterials(MaterialsListener listener);

    /**
     * 统计入口的点击数量。
     */
    void statClick();

    /**
     * 统计入口的展示数量。
     */
    void statShow();

    /**
     * 统计物料的点击数量。
     *
     * @param material 需要统计的物料。
     */
    void statClick(Material material);

    /**
     * 统计物料的展示数量。
     *
     * @param material 需要统计的物料。
     */
    void statShow(Material material);

    /**
     * 当物料加载完毕时回调。
     */
    @Keep
    interface MaterialListener {

        /**
         * 物料加载成功。
         *
         * @param material 物料。
         */
        void onSuccess(@NonNull Material material);

        /**
         * 物料加载失败。
         *
         * @param code 失败的错误码。
         * @param message 失败的错误消息。
         */
        void onError(String code, String message);
    }

    /**
     * 当物料加载完毕时回调。
     */
    @Keep
    interface MaterialsListener {

        /**
         * 物料加载成功。
         *
         * @param materials 物料。
         */
        void onSuccess(@NonNull List<Material> materials);

        /**
         * 物料加载失败。
         *
         * @param code 失败的错误码。
         * @param message 失败的错误消息。
         */
        void onError(String code, String message);
    }
}
