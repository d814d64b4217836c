package com.quavafen.callmodule.subject.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/** ARouter's injector of the topic page's arguments (in the form ARouter's compiler gives it): id, name, description. */
class `SubjectDetailActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as SubjectDetailActivity
        val intent = substitute.intent
        substitute.categoryId = intent.getIntExtra("category_id", substitute.categoryId)
        substitute.categoryName = intent.extras?.getString("category_name", substitute.categoryName) ?: substitute.categoryName
        substitute.categoryDesc = intent.extras?.getString("category_desc", substitute.categoryDesc) ?: substitute.categoryDesc
    }
}
