# Writes the p5 placeholder layouts from a compact spec (run once; not part of the build).
import os, sys
RES = sys.argv[1]
A = 'xmlns:android="http://schemas.android.com/apk/res/android"'
APP = 'xmlns:app="http://schemas.android.com/apk/res-auto"'
TAGS = {'Text': 'TextView', 'Image': 'ImageView', 'Frame': 'FrameLayout', 'Linear': 'LinearLayout',
        'Edit': 'EditText', 'Button': 'Button', 'Recycler': 'androidx.recyclerview.widget.RecyclerView',
        'Switch': 'androidx.appcompat.widget.SwitchCompat', 'Chrono': 'Chronometer', 'View': 'View',
        'Group': 'androidx.constraintlayout.widget.Group', 'Constraint': 'androidx.constraintlayout.widget.ConstraintLayout',
        'Pager': 'androidx.viewpager2.widget.ViewPager2', 'Progress': 'ProgressBar', 'Relative': 'RelativeLayout',
        'Texture': 'TextureView', 'Scroll': 'ScrollView'}

def tag(t):
    return TAGS.get(t, t)

def attrs_for(t, text, extra):
    a = []
    if t in ('Text', 'Button', 'Edit'):
        if text:
            a.append('android:text="%s"' % text)
        a.append('android:textSize="16sp"')
        if t == 'Button' or extra.get('button'):
            a += ['android:background="#5D40F9"', 'android:textColor="#FFFFFF"', 'android:gravity="center"', 'android:padding="12dp"']
        else:
            a += ['android:textColor="#222222"', 'android:padding="8dp"']
        if t == 'Edit':
            a.append('android:hint="%s"' % (text or ''))
    if t == 'Image':
        a.append('android:src="%s"' % extra.get('src', '@drawable/p5_placeholder'))
        a.append('android:contentDescription="%s"' % (text or 'icon'))
    if t == 'Progress':
        a += ['style="?android:attr/progressBarStyleHorizontal"', 'android:max="100"']
    if t == 'Linear':
        a += ['android:orientation="horizontal"', 'android:padding="12dp"', 'android:background="#F2F2F7"']
    return a

def size(t, extra):
    w = extra.get('w', 'match_parent')
    h = extra.get('h', 'wrap_content')
    if t == 'Image' and 'h' not in extra:
        w, h = extra.get('w', '48dp'), '48dp'
    if t == 'Recycler' and 'h' not in extra:
        h = '240dp'
    return w, h

def child(t, id_, text, extra, constraint_prev, in_constraint, ind='    '):
    w, h = size(t, extra)
    d = {}
    if id_:
        d['android:id'] = '@+id/%s' % id_
    if in_constraint and t != 'Group':
        if w == 'match_parent':
            w = '0dp'
        d['android:layout_width'] = w
        d['android:layout_height'] = h
        d['app:layout_constraintStart_toStartOf'] = 'parent'
        if w == '0dp':
            d['app:layout_constraintEnd_toEndOf'] = 'parent'
        if constraint_prev:
            d['app:layout_constraintTop_toBottomOf'] = '@id/%s' % constraint_prev
        else:
            d['app:layout_constraintTop_toTopOf'] = 'parent'
    elif t == 'Group':
        d['android:layout_width'] = 'wrap_content'
        d['android:layout_height'] = 'wrap_content'
        d['app:constraint_referenced_ids'] = extra.get('refs', '')
    else:
        d['android:layout_width'] = w
        d['android:layout_height'] = h
    for a in attrs_for(t, text, extra):
        k, v = a.split('=', 1)
        d[k] = v.strip('"')
    for k, v in extra.items():
        if k.startswith('android:') or k.startswith('app:'):
            if v == 'unset':
                d.pop(k, None)
            else:
                d[k] = v
    if 'app:layout_constraintTop_toTopOf' in extra and extra['app:layout_constraintTop_toTopOf'] == 'unset':
        d.pop('app:layout_constraintTop_toBottomOf', None)
    if 'app:layout_constraintStart_toStartOf' in extra and extra['app:layout_constraintStart_toStartOf'] == 'unset':
        pass
    name = tag(t)
    if extra.get('include'):
        name = 'include'
        for k in ('android:orientation', 'android:padding', 'android:background'):
            d.pop(k, None)
        d['layout'] = '@layout/%s' % extra['include']
    out = [ind + '<%s' % name] + [ind + '    %s="%s"' % (k, v) for k, v in d.items()]
    if extra.get('label'):
        return '\n'.join(out) + '>\n' + ind + '    <TextView android:layout_width="wrap_content" android:layout_height="wrap_content" android:textSize="16sp" android:textColor="#222222" android:text="%s" />\n' % extra['label'] + ind + '</%s>' % name
    return '\n'.join(out) + ' />'

def write(name, root, items, root_extra=None):
    root_extra = root_extra or {}
    in_c = root == 'Constraint'
    lines = ['<?xml version="1.0" encoding="utf-8"?>', '<!-- p5 placeholder layout: the views its code binds -->']
    rid = root_extra.get('id')
    head = '<%s %s %s' % (tag(root), A, APP)
    lines.append(head)
    if rid:
        lines.append('    android:id="@+id/%s"' % rid)
    lines.append('    android:layout_width="match_parent"')
    lines.append('    android:layout_height="%s"' % root_extra.get('h', 'match_parent'))
    lines.append('    android:background="%s"' % root_extra.get('bg', '#FFFFFF'))
    if root in ('Linear',):
        lines.append('    android:orientation="vertical"')
    lines.append('    >')
    prev = None
    inner = items
    wrap_linear = root in ('Scroll',)
    if wrap_linear:
        lines.append('    <LinearLayout android:layout_width="match_parent" android:layout_height="wrap_content" android:orientation="vertical">')
    for it in inner:
        t, id_, text = it[0], it[1], it[2] if len(it) > 2 else ''
        extra = it[3] if len(it) > 3 else {}
        lines.append(child(t, id_, text, extra, prev, in_c, '        ' if wrap_linear else '    '))
        if t != 'Group' and id_:
            prev = id_
    if wrap_linear:
        lines.append('    </LinearLayout>')
    lines.append('</%s>' % tag(root))
    open(os.path.join(RES, 'layout', name + '.xml'), 'w').write('\n'.join(lines) + '\n')

exec(open(os.path.join(os.path.dirname(__file__), 'layouts_spec.py')).read())
