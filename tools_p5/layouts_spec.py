FSB = 'com.norvarix.wxshow.view.FakeStatusBar'
# app shell (R package com.dimenandroid.server.ctscontro)
write('activity_launch', 'Linear', [
    ('Image', 'launch_logo', 'logo', {'w': '96dp', 'android:layout_gravity': 'center_horizontal', 'android:layout_marginTop': '160dp'}),
    ('Text', 'launch_title', '来电秀', {'w': 'wrap_content', 'android:layout_gravity': 'center_horizontal'}),
    ('Progress', 'launch_progress', '', {'android:layout_margin': '32dp'}),
])
write('deqs', 'Frame', [], {'id': 'fl_container'})
write('dero', 'Constraint', [
    ('com.quavafen.callmodule.ui.view.LoadFailView', 'main_layout_fail', '', {'h': '0dp', 'android:visibility': 'gone', 'app:layout_constraintBottom_toBottomOf': 'parent'}),
    ('Pager', 'main_layout_vp', '', {'h': '0dp', 'app:layout_constraintBottom_toTopOf': 'main_layout_tab_view'}),
    ('com.quavafen.callshow.view.MainTabView', 'main_layout_tab_view', '', {'h': '56dp', 'app:layout_constraintTop_toTopOf': 'unset', 'app:layout_constraintBottom_toBottomOf': 'parent'}),
])
write('deuu', 'Frame', [('com.quavafen.callshow.view.StartupView', 'startupview', '', {'h': 'match_parent'})])
write('hhro', 'Relative', [('Frame', 'ad_container', '', {'h': 'match_parent'})])
write('item_main_tab', 'Relative', [
    ('Image', 'tab_icon', 'tab', {'w': '24dp', 'h': '24dp', 'android:layout_centerHorizontal': 'true'}),
    ('Text', 'tab_name', '', {'w': 'wrap_content', 'android:layout_below': '@id/tab_icon', 'android:layout_centerHorizontal': 'true', 'android:padding': '0dp', 'android:textSize': '12sp'}),
    ('View', 'red_point', '', {'w': '8dp', 'h': '8dp', 'android:background': '#FF3B30', 'android:visibility': 'gone', 'android:layout_alignParentEnd': 'true'}),
], {'h': 'wrap_content', 'bg': '#00000000'})
write('item_main_tab_center', 'Relative', [
    ('Image', 'tab_icon', 'tab', {'w': '36dp', 'h': '36dp', 'android:layout_centerHorizontal': 'true'}),
    ('Text', 'tab_name', '', {'w': 'wrap_content', 'android:layout_below': '@id/tab_icon', 'android:layout_centerHorizontal': 'true', 'android:padding': '0dp', 'android:textSize': '12sp'}),
    ('View', 'red_point', '', {'w': '8dp', 'h': '8dp', 'android:background': '#FF3B30', 'android:visibility': 'gone', 'android:layout_alignParentEnd': 'true'}),
], {'h': 'wrap_content', 'bg': '#00000000'})
# prank call (com.xm.baibiancallshow)
write('baibian_fragment_call', 'Scroll', [
    (FSB, 'fake_status_bar', '', {'h': '24dp'}),
    ('Image', 'iv_banner', '来电整蛊', {'w': 'match_parent', 'h': '120dp'}),
    ('Linear', 'll_call_delay', '', {'label': '来电时间'}),
    ('Linear', 'll_call_ring', '', {'label': '铃声与振动'}),
    ('Linear', 'll_call_user', '', {'label': '来电人信息'}),
    ('Linear', 'll_call_preview', '', {'label': '预览来电'}),
    ('Linear', 'll_flash', '', {'label': '来电闪光', 'android:visibility': 'gone'}),
    ('Text', 'tv_flash_module', '来电闪光', {'android:visibility': 'gone'}),
    ('Text', 'tv_flash_setting', '去设置', {'button': True, 'android:visibility': 'gone'}),
    ('Text', 'tv_start', '开始整蛊', {'button': True, 'android:layout_margin': '16dp'}),
    ('View', 'group_flash', '', {'h': '0dp', 'android:visibility': 'gone'}),
])
write('baibian_activity_call', 'Constraint', [
    ('Image', 'iv_avatar', 'avatar', {'w': '80dp', 'h': '80dp', 'android:layout_marginTop': '64dp', 'app:layout_constraintEnd_toEndOf': 'parent'}),
    ('Text', 'tv_user', '', {'android:gravity': 'center', 'android:textColor': '#FFFFFF', 'android:textSize': '28sp'}),
    ('Text', 'tv_phone_number', '', {'android:gravity': 'center', 'android:textColor': '#FFFFFF'}),
    ('Text', 'tv_home_location', '', {'android:gravity': 'center', 'android:textColor': '#FFFFFF'}),
    ('Chrono', 'tv_time', '', {'android:gravity': 'center', 'android:textColor': '#FFFFFF'}),
    ('Image', 'iv_avatar_small', 'avatar', {'w': '40dp', 'h': '40dp'}),
    ('Text', 'tv_remind', '提醒我', {'android:textColor': '#FFFFFF'}),
    ('Text', 'tv_message', '信息', {'android:textColor': '#FFFFFF'}),
    ('Text', 'tv_item_mute', '静音', {'android:textColor': '#FFFFFF'}),
    ('Text', 'tv_item_add', '添加通话', {'android:textColor': '#FFFFFF'}),
    ('Text', 'tv_item_wait', '等待', {'android:textColor': '#FFFFFF'}),
    ('Text', 'tv_item_record', '录音', {'android:textColor': '#FFFFFF'}),
    ('Text', 'tv_item_contract', '联系人', {'android:textColor': '#FFFFFF'}),
    ('Text', 'tv_item_memo', '备忘录', {'android:textColor': '#FFFFFF'}),
    ('Image', 'iv_item_keybord', 'keyboard', {}),
    ('Image', 'iv_item_ring', 'speaker', {}),
    ('Image', 'iv_hangup', 'hang up', {'src': '@drawable/p5_hangup', 'w': '64dp', 'app:layout_constraintBottom_toBottomOf': 'parent', 'app:layout_constraintTop_toTopOf': 'unset', 'android:layout_marginBottom': '48dp', 'android:layout_marginStart': '48dp'}),
    ('Image', 'iv_answer', 'answer', {'src': '@drawable/p5_answer', 'w': '64dp', 'app:layout_constraintStart_toStartOf': 'unset', 'app:layout_constraintEnd_toEndOf': 'parent', 'app:layout_constraintBottom_toBottomOf': 'parent', 'app:layout_constraintTop_toTopOf': 'unset', 'android:layout_marginBottom': '48dp', 'android:layout_marginEnd': '48dp'}),
    ('Image', 'iv_item_hangup', 'hang up', {'src': '@drawable/p5_hangup', 'w': '64dp', 'android:visibility': 'gone', 'app:layout_constraintEnd_toEndOf': 'parent', 'app:layout_constraintBottom_toBottomOf': 'parent', 'app:layout_constraintTop_toTopOf': 'unset', 'android:layout_marginBottom': '48dp'}),
    ('Image', 'tv_close_preview', 'close preview', {'src': '@drawable/p5_close', 'w': '40dp', 'android:visibility': 'gone', 'app:layout_constraintTop_toTopOf': 'parent', 'android:layout_margin': '16dp'}),
    ('Group', 'group_ring', '', {'refs': 'iv_answer,iv_hangup,tv_remind,tv_message'}),
    ('Group', 'group_call', '', {'refs': 'tv_time,iv_avatar_small,tv_item_mute,tv_item_add,tv_item_wait,tv_item_record,tv_item_contract,tv_item_memo,iv_item_keybord,iv_item_ring,iv_item_hangup', 'android:visibility': 'gone'}),
], {'bg': '#1C1C3C'})
write('baibian_activity_contract_select', 'Constraint', [
    ('Image', 'iv_back', 'back', {'src': '@drawable/p5_back', 'w': '40dp'}),
    ('Recycler', 'rlv_contract', '', {'h': '0dp', 'app:layout_constraintBottom_toTopOf': 'btn_ok'}),
    ('Button', 'btn_ok', '确定', {'app:layout_constraintTop_toTopOf': 'unset', 'app:layout_constraintBottom_toBottomOf': 'parent', 'android:layout_margin': '16dp'}),
])
write('baibian_activity_flash', 'Frame', [], {'id': 'fl_container'})
write('baibian_dialog_call_delay', 'Constraint', [
    ('Image', 'iv_close', 'close', {'src': '@drawable/p5_close', 'w': '32dp', 'h': '32dp', 'app:layout_constraintStart_toStartOf': 'unset', 'app:layout_constraintEnd_toEndOf': 'parent'}),
    ('Text', 'tv_title', '来电时间', {}),
    ('Recycler', 'rlv_delay', '', {}),
], {'h': 'wrap_content'})
write('baibian_dialog_call_ring', 'Constraint', [
    ('Image', 'iv_close', 'close', {'src': '@drawable/p5_close', 'w': '32dp', 'h': '32dp', 'app:layout_constraintStart_toStartOf': 'unset', 'app:layout_constraintEnd_toEndOf': 'parent'}),
    ('Text', 'tv_title', '铃声与振动', {}),
    ('Text', 'tv_call_ring', '来电铃声', {}),
    ('Text', 'tv_ring', '静音', {}),
    ('Switch', 'switch_mute', '', {}),
    ('Text', 'tv_shake', '振动', {}),
    ('Switch', 'switch_vibrator', '', {}),
], {'h': 'wrap_content'})
write('baibian_dialog_call_tip', 'Constraint', [
    ('Image', 'iv_close', 'close', {'src': '@drawable/p5_close', 'w': '32dp', 'h': '32dp', 'app:layout_constraintStart_toStartOf': 'unset', 'app:layout_constraintEnd_toEndOf': 'parent'}),
    ('Text', 'tv_title', '整蛊已开始，请等待来电', {}),
    ('Text', 'tv_confirm', '知道了', {'button': True}),
], {'h': 'wrap_content'})
write('baibian_dialog_call_user', 'Constraint', [
    ('Image', 'iv_close', 'close', {'src': '@drawable/p5_close', 'w': '32dp', 'h': '32dp', 'app:layout_constraintStart_toStartOf': 'unset', 'app:layout_constraintEnd_toEndOf': 'parent'}),
    ('Text', 'tv_title', '来电人信息', {}),
    ('Text', 'tv_user', '来电备注', {}),
    ('Edit', 'edit_user', '来电备注', {}),
    ('Text', 'tv_phone_number', '来电号码', {}),
    ('Edit', 'edit_phone_number', '来电号码', {'android:inputType': 'phone'}),
    ('Text', 'tv_location', '归属地', {}),
    ('Edit', 'edit_location', '归属地', {}),
    ('Text', 'tv_tip', '', {'android:visibility': 'gone', 'android:textColor': '#D70015'}),
    ('Text', 'tv_save', '保存', {'button': True}),
], {'h': 'wrap_content'})
write('baibian_fragment_flash_setting', 'Constraint', [
    (FSB, 'fake_status_bar', '', {'h': '24dp'}),
    ('Image', 'iv_back', 'back', {'src': '@drawable/p5_back', 'w': '40dp', 'android:visibility': 'gone'}),
    ('Text', 'tv_title', '来电闪光', {}),
    ('Constraint', 'flash_layout_switch', '', {}),
    ('Image', 'flash_iv_icon', 'flash', {}),
    ('Text', 'flash_tv_switch_tips', '来电时闪光灯闪烁', {}),
    ('com.xm.module_flash.view.PhonePermissionSwitchCompat', 'switch_btn', '', {}),
    ('Text', 'tips', '开启后来电时闪光灯会闪烁', {}),
    ('Frame', 'fl_setting_contract', '', {'h': '48dp', 'android:background': '#F2F2F7'}),
    ('Text', 'btn_preview', '预览', {'button': True, 'android:visibility': 'gone'}),
    ('Linear', 'layout_bottom_flash_setting', '', {'include': 'baibian_layout_bottom_flash_setting'}),
])
write('baibian_layout_bottom_flash_setting', 'Constraint', [
    ('Text', 'tv_flash_setting_title', '闪光设置', {}),
    ('Text', 'tv_title_1', '闪烁次数', {}),
    ('com.xm.module_flash.view.FlashSeekbar', 'sb_flash_times', '', {'h': '32dp'}),
    ('Text', 'tv_flash_times', '', {}),
    ('Text', 'tv_title_2', '亮灯时长', {}),
    ('com.xm.module_flash.view.FlashSeekbar', 'sb_flash_duration', '', {'h': '32dp'}),
    ('Text', 'tv_flash_duration', '', {}),
    ('Text', 'tv_title_3', '熄灯时长', {}),
    ('com.xm.module_flash.view.FlashSeekbar', 'sb_flash_interval', '', {'h': '32dp'}),
    ('Text', 'tv_flash_interval', '', {}),
    ('Text', 'btn_preview', '预览', {'button': True}),
    ('Text', 'btn_ok', '保存', {'button': True}),
], {'h': 'wrap_content'})
write('baibian_fragment_mine', 'Constraint', [
    ('callshow.common.view.CircleLogoView', 'iv_logo', '', {'w': '72dp', 'h': '72dp', 'android:layout_marginTop': '48dp', 'app:layout_constraintEnd_toEndOf': 'parent'}),
    ('Text', 'tv_app_name', '', {'android:gravity': 'center'}),
    ('Text', 'tv_app_version', '', {'android:gravity': 'center'}),
    ('Linear', 'll_privacy_page', '', {'label': '隐私设置'}),
    ('Linear', 'll_privacy_protocol', '', {'label': '隐私政策'}),
    ('Linear', 'll_user_privacy', '', {'label': '用户协议'}),
])
write('baibian_recycle_item_contract', 'Linear', [
    ('Image', 'iv_avatar', 'avatar', {}),
    ('Text', 'tv_name', '', {'w': '0dp', 'android:layout_weight': '1'}),
    ('Image', 'iv_select', 'select', {'w': '24dp', 'h': '24dp'}),
], {'h': 'wrap_content'})
write('baibian_recycle_item_delay', 'Linear', [
    ('Text', 'tv_title', '', {'w': '0dp', 'android:layout_weight': '1'}),
    ('Image', 'iv_select', 'select', {'w': '24dp', 'h': '24dp'}),
], {'h': 'wrap_content'})
# flash module (com.xm.module_flash)
write('layout_widget_flash_seekbar', 'Frame', [
    ('View', 'bg1', '', {'h': '8dp', 'android:layout_gravity': 'center_vertical', 'android:layout_marginStart': '12dp', 'android:layout_marginEnd': '12dp', 'android:background': '@drawable/seek_1'}),
    ('View', 'bg2', '', {'w': '0dp', 'h': '8dp', 'android:layout_gravity': 'center_vertical', 'android:layout_marginStart': '12dp', 'android:background': '@drawable/seek_2'}),
    ('Image', 'header', 'seek', {'w': '24dp', 'h': '24dp', 'src': '@drawable/p5_seek_head', 'android:layout_gravity': 'center_vertical'}),
], {'h': 'wrap_content', 'bg': '#00000000'})
write('super_commom_action_bar_layout', 'Linear', [
    ('View', 'top_space', '', {'h': '0dp'}),
    ('Relative', 'title_bar_layout', '', {'h': '48dp'}),
    ('Linear', 'left_image_layout', '', {'w': 'wrap_content'}),
    ('Image', 'back_img', 'back', {'src': '@drawable/p5_back'}),
    ('View', 'title_bar_left_view', '', {'h': '0dp'}),
    ('Text', 'title_tx', '', {}),
    ('View', 'title_bar_right_view', '', {'h': '0dp'}),
    ('Linear', 'right_text_layout', '', {'w': 'wrap_content'}),
    ('Text', 'right_text', '', {}),
    ('Image', 'right_text_arrow', 'more', {'w': '16dp', 'h': '16dp'}),
    ('Linear', 'right_image_layout', '', {'w': 'wrap_content'}),
    ('View', 'title_bar_under_line', '', {'h': '1dp', 'android:background': '#DDDDDD'}),
], {'h': 'wrap_content'})
# WeChat show (com.norvarix.wxshow)
write('view_display_wallpaper', 'Frame', [
    ('Frame', 'video_layout', '', {'h': 'match_parent'}),
    ('Frame', 'video_container', '', {'h': 'match_parent'}),
    ('Image', 'iv_wallpaper', 'wallpaper', {'w': 'match_parent', 'h': 'match_parent', 'android:scaleType': 'centerCrop'}),
    ('Image', 'iv_cover', 'cover', {'w': 'match_parent', 'h': 'match_parent', 'android:scaleType': 'centerCrop'}),
    ('com.norvarix.wxshow.view.LoadingView', 'loading_view', '', {'w': 'wrap_content', 'android:layout_gravity': 'center', 'android:visibility': 'gone'}),
])
write('loading_view', 'Linear', [
    ('Image', 'iv_circle', 'loading', {'android:layout_gravity': 'center_horizontal'}),
    ('Image', 'iv_dialer1', 'loading', {'android:layout_gravity': 'center_horizontal'}),
    ('Image', 'iv_dialer2', 'loading', {'android:layout_gravity': 'center_horizontal'}),
    ('Text', 'tv_title', '加载中', {'w': 'wrap_content', 'android:layout_gravity': 'center_horizontal'}),
], {'h': 'wrap_content', 'bg': '#00000000'})
write('fragment_video_player', 'Frame', [
    ('com.norvarix.wxshow.view.CallTextureView', 'video_player_textureview', '', {'h': 'match_parent'}),
    ('View', 'view_mask_top', '', {'h': '120dp', 'android:background': '#66000000'}),
    ('View', 'view_mask_bottom', '', {'h': '120dp', 'android:layout_gravity': 'bottom', 'android:background': '#66000000'}),
    ('Image', 'btn_play', 'play', {'src': '@drawable/p5_play', 'android:layout_gravity': 'center'}),
], {'bg': '#000000'})
# Mine tab (callshow.heartbeat)
write('fragment_mine', 'Constraint', [
    ('Constraint', 'mine_cs_view', '', {'h': '120dp', 'android:background': '#EDE9FE'}),
    ('Text', 'mine_tv_app_name', '', {'android:gravity': 'center'}),
    ('Text', 'mine_tv_version', '', {'android:gravity': 'center'}),
    ('Linear', 'mine_cs_view_permission', '', {'label': '权限修复'}),
    ('Linear', 'mine_layout_collect', '', {'include': 'layout_mine_item'}),
    ('Linear', 'mine_layout_setting', '', {'include': 'layout_mine_item'}),
    ('Frame', 'banner_container', '', {'android:visibility': 'gone'}),
])
write('layout_mine_item', 'Linear', [
    ('Image', 'mine_iv', 'item', {'w': '24dp', 'h': '24dp'}),
    ('Text', 'mine_tv', '', {}),
], {'h': 'wrap_content'})
