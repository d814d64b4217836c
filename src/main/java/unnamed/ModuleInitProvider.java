package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 模块初始化提供者接口
 * 功能：为业务模块提供初始化入口
 */
public interface ModuleInitProvider extends IProvider {
    /**
     * 初始化模块
     * 功能：执行模块的初始化逻辑
     * @param context 上下文
     */
    void initModule(Context context);
}
