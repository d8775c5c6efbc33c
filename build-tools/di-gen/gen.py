#!/usr/bin/env python3
"""Writes the Dagger component files that no annotation processor makes here (SingletonCImpl,
ActivityCImpl, FragmentCImpl, ViewModelCImpl, CwApplication_HiltComponents) in the form of the
generated code already in the tree, from the constructors and @Inject fields of the sources.
Rerun after constructors or @Inject fields change:
    python3 build-tools/di-gen/scan.py && python3 build-tools/di-gen/gen.py
(scan.py indexes the sources into target/di-index.json; gen.py writes into src/main/java/.../shard
and lists the bindings whose classes no file declares yet). Choices the sources do not carry
(qualifiers, scopes, library objects) are in graph.py: SPECIAL, IMPL_OVERRIDE, UNSCOPED, CTX_ACTIVITY."""
import sys, os, re, collections
sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
from graph import *

OUT = sys.argv[1] if len(sys.argv) > 1 else ROOT + '/src/main/java/com/pelnorel/android/shard'
os.makedirs(OUT, exist_ok=True)
P = 'com.pelnorel.android.shard'
D = 'DaggerCwApplication_HiltComponents_SingletonC'
def bt(n): return '`%s`' % n

EXCLUDE_EP = {A + 'shard.fragment.dialog.MessageActionDialog', A + 'shard.fragment.PreviewFragment'}

# ------------------------------------------------------------------ entry points and their component
def ep_kind(x):
    c = BY_FQ.get(x)
    pkg, s = x.rsplit('.', 1)
    h = BY_FQ.get(pkg + '.Hilt_' + s)
    sup = h['sup'][0] if h else ''
    if s == 'CwApplication' or sup == 'BroadcastReceiver': return 'S'
    if sup in ('Service', 'FirebaseMessagingService', 'LifecycleService'): return 'SV'
    if 'Activity' in sup: return 'A'
    if 'Fragment' in sup or sup in ('PreviewFragment',): return 'F'
    if sup.endswith('Layout') or sup.endswith('View'): return 'V'
    return '?'

def injector_method(x):
    pkg, s = x.rsplit('.', 1)
    inj = BY_FQ.get(pkg + '.' + s + '_GeneratedInjector')
    if not inj: return None, None
    src = open(ROOT + '/' + inj['file']).read()
    m = re.search(r'void\s+(\w+)\s*\(\s*([\w.]+)\s+\w+\s*\)', src)
    if not m: return None, inj
    return m.group(1), inj

# ------------------------------------------------------------------ type naming / imports
class Names:
    def __init__(self):
        self.imports = set()
        self.used = {}
    def t(self, fq):
        """Kotlin reference for class FQ (nested classes keep their outer name)."""
        if fq in BY_FQ:
            c = BY_FQ[fq]
            top = c['pkg'] + '.' + c['name'].split('.')[0]
            simple = c['name'].split('.')[0]
            rest = c['name'][len(simple):]
        else:
            top = fq; simple = fq.split('.')[-1]; rest = ''
        if self.used.get(simple, top) != top:
            return '.'.join(bt(p) if '$' in p else p for p in fq.split('.'))
        self.used[simple] = top
        if top.rsplit('.', 1)[0] != P:
            self.imports.add(top)
        return (bt(simple) if '$' in simple else simple) + rest
    def imp(self, fq):
        simple = fq.split('.')[-1]
        if self.used.get(simple, fq) != fq:
            return fq
        self.used[simple] = fq
        if fq.rsplit('.', 1)[0] != P:
            self.imports.add(fq)
        return simple
    def header(self):
        return '\n'.join('import ' + '.'.join(bt(p) if '$' in p else p for p in i.split('.')) for i in sorted(self.imports))

# ------------------------------------------------------------------ members
COMP = {'S': 'singletonCImpl', 'A': 'activityCImpl', 'F': 'fragmentCImpl', 'VM': 'viewModelCImpl'}
MEMBERS = {k: [] for k in COMP}     # generated member declarations per component
SWITCH = {k: [] for k in COMP}      # switching provider cases per component
ORDER = []
done = set()
name_taken = collections.defaultdict(set)

def member_name(b):
    if b.name: return b.name
    if getattr(b, '_n', None): return b._n
    s = b.impl.split('.')[-1]
    n = lc(s)
    if n in name_taken[b.level]:
        n = lc(b.impl.split('.')[-2]) + s
    name_taken[b.level].add(n)
    b._n = n
    return n

PROV_NAMES = {A + 'feature.common.network.NetworkAvailabilityCheckerImpl': 'networkAvailabilityCheckerProvider'}
def prov_name(b):
    if b.special: return b.name + 'Provider'
    if b.impl in PROV_NAMES: return PROV_NAMES[b.impl]
    s = b.impl.split('.')[-1]
    n = lc(re.sub(r'Impl$', '', s)) + 'Provider'
    if n in PROV_NAMES.values():
        n = lc(b.impl.split('.')[-2]) + re.sub(r'Impl$', '', s) + 'Provider'
    PROV_NAMES[b.impl] = n
    return n

def emit(b, N):
    """Declare the members b needs in its component (once)."""
    if id(b) in done: return
    done.add(id(b))
    for d in b.deps: emit(d, N)
    if b.object: return
    if b.special and b.name is None: return
    lvl = b.level
    comp = COMP[lvl]
    if b.special:
        typ = b.special and SPECIAL[b.special][3]
        for i in SPECIAL[b.special][5]: N.imp(i)
        construct = special_expr(b, N)
    else:
        typ = N.t(b.impl)
        construct = '%s(%s)' % (typ, ', '.join(arg_expr(a, N) for a in b.args))
    b.ktypename = typ
    if b.scoped or getattr(b, 'need_provider', False):
        idx = len(SWITCH[lvl])
        SWITCH[lvl].append((idx, construct, b))
        pv = prov_name(b)
        if b.scoped:
            MEMBERS[lvl].append('  @JvmField\n  val %s: Provider<%s> = DoubleCheck.provider(SwitchingProvider<%s>(%s, %d))\n'
                                % (pv, typ, typ, switch_args(lvl), idx))
        else:
            MEMBERS[lvl].append('  @JvmField\n  val %s: Provider<%s> = SwitchingProvider(%s, %d)\n'
                                % (pv, typ, switch_args(lvl), idx))
    if not b.scoped:
        MEMBERS[lvl].append('  fun %s(): %s = %s\n' % (member_name(b), typ, construct))

def switch_args(lvl):
    return {'S': 'singletonCImpl', 'A': 'singletonCImpl, activityCImpl', 'F': 'singletonCImpl, activityCImpl, fragmentCImpl',
            'VM': 'singletonCImpl, viewModelCImpl'}[lvl]

def special_expr(b, N):
    expr = SPECIAL[b.special][4]
    for d in b.deps:
        expr = re.sub(r'\{d:[^}]+\}', lambda m: value_expr(d, N), expr, count=1)
    return expr

def value_expr(b, N):
    if b.object: return N.t(b.impl)
    if b.special and b.name is None:
        for i in SPECIAL[b.special][5]: N.imp(i)
        return special_expr(b, N)
    comp = COMP[b.level]
    if b.scoped: return '%s.%s.get()' % (comp, prov_name(b))
    return '%s.%s()' % (comp, member_name(b))

def provider_expr(b, N):
    comp = COMP[b.level]
    return '%s.%s' % (comp, prov_name(b))

def elem_type(a, N):
    """The element type a Lazy parameter declares (Lazy is invariant, so the provider's is cast)."""
    N.imp('dagger.Lazy')
    return N.t(a[2]) if len(a) > 2 and a[2] in BY_FQ else N.t(a[1].key) if a[1].key in BY_FQ else N.t(a[1].impl)

def arg_expr(a, N):
    wrap, b = a[0], a[1]
    if wrap == 'bad': return 'TODO_%s' % b
    if wrap == 'lazy': return 'DoubleCheck.lazy(%s) as Lazy<%s>' % (provider_expr(b, N), elem_type(a, N))
    if wrap == 'provider': return provider_expr(b, N)
    return value_expr(b, N)

# ------------------------------------------------------------------ roots
SPECIAL[A + 'shard.viewmodel.TaskListViewModel.Factory'] = (
    'A', True, 'taskListViewModelFactory', 'TaskListViewModel.Factory',
    '%s(this)' % bt(D + '$ActivityCImpl$SwitchingProvider$1'), [A + 'shard.viewmodel.TaskListViewModel'])

EPS = collections.defaultdict(list)   # comp -> [(x, method, fields)]
for x in entry_points():
    if x in EXCLUDE_EP: continue
    kind = ep_kind(x)
    meth, inj = injector_method(x)
    if inj is None: continue
    fields = []
    c = BY_FQ.get(x)
    for y in (reversed(hilt_chain(x)) if c else []):
        for f in BY_FQ[y]['fields']:
            wrap, k = resolve_param(f, BY_FQ[y])
            fields.append((f['name'], wrap, k, y))
    if c is None:
        # class not in the tree yet: the fields of its Hilt_ base's superclass chain
        pkg, s = x.rsplit('.', 1)
        h = BY_FQ.get(pkg + '.Hilt_' + s)
        sup = resolve(h['sup'][0], h) if h else None
        for y in (reversed(hilt_chain(sup)) if sup in BY_FQ else []):
            for f in BY_FQ[y]['fields']:
                wrap, k = resolve_param(f, BY_FQ[y])
                fields.append((f['name'], wrap, k, y))
    EPS[kind].append((x, meth, fields, inj))

VMS = []
for v in view_models():
    c = BY_FQ[v]
    if any(n['name'].endswith('.Factory') or n['name'] == c['name'] + '.Factory' for n in [c]) : pass
    if (v + '.Factory') in BY_FQ: continue
    ok = True
    for p in (c['ctor'] or []):
        if p.get('default'): continue
        w, k = resolve_param(p, c)
        if k in ('kotlin.Int', 'Int', 'kotlin.Long', 'Long', 'Boolean', 'String', 'kotlin.String'): ok = False
    if ok: VMS.append(v)

def level_for(comp):
    return {'S': 'S', 'A': 'A', 'F': 'F', 'V': 'A', 'SV': 'S'}[comp]

for comp, lst in EPS.items():
    for x, meth, fields, inj in lst:
        for n, wrap, k, y in fields:
            b = get_binding(k, level_for(comp), x)
            if wrap != 'plain': b.need_provider = True
for v in VMS:
    get_binding(v, 'VM', 'VM')
# TaskListViewModel.Factory (SwitchingProvider$1) needs these singleton members
tl = BY_FQ[A + 'shard.viewmodel.TaskListViewModel']
for p in tl['ctor']:
    w, k = resolve_param(p, tl)
    if k in ('kotlin.Long', 'Long'): continue
    get_binding(k, 'S', 'TaskListViewModel.Factory')
tlu = BY_FQ[A + 'shard.usecase.TaskListUseCaseImpl']
for p in tlu['ctor'] or []:
    w, k = resolve_param(p, tlu); get_binding(k, 'S', 'TaskListUseCaseImpl')

# CwLiveService is not in the tree yet: the fields its injector (ServiceCImpl) sets
for k in [A + 'shard.service.live.CwLiveEventNotifier', A + 'shard.usecase.GetCurrentUserUseCase',
          A + 'repository.datasource.user.UserDaoImpl', A + 'shard.tracker.Tracker', A + 'core.Logger',
          A + 'domain.repository.AccountRepository']:
    get_binding(k, 'S', 'CwLiveService')

# entry point interfaces (all looked up with EntryPointAccessors.fromApplication)
ENTRY_POINTS = []
for fq, c in sorted(BY_FQ.items()):
    if 'EntryPoint' in c['anns'] and c['kind'] == 'interface' and c['pkg'].startswith(A):
        src = open(ROOT + '/' + c['file']).read()
        ms = re.findall(r'fun\s+(\w+)\s*\(\s*\)\s*:\s*([\w.<>]+)', src)
        lst = []
        for mn, mt in ms:
            k = key_of(resolve(mt, c), mn, fq)
            lst.append((mn, k, get_binding(k, 'S', fq)))
        comp = 'A' if re.search(r'@InstallIn\(\s*ActivityComponent::class', src) else 'S'
        ENTRY_POINTS.append((fq, lst, comp))

# fields a constructed class leaves for the component to set after construction
MEMBERS_INJECT = {A + 'shard.application.ApplicationLifecycleStateImpl':
                  [('trackingService', A + 'feature.common.domainservice.TrackingService')]}

# ------------------------------------------------------------------ emission
N = {k: Names() for k in ('S', 'A', 'F', 'VM', 'H')}
def names_for(lvl): return N[lvl]

# members are declared in the component of their level; each file has its own import set
for b in list(BINDINGS.values()):
    pass

def emit_all(b):
    emit(b, names_for(b.level))

# fix emit to use the right Names per member
def emit(b, _N=None):
    if id(b) in done: return
    done.add(id(b))
    for d in b.deps: emit(d)
    if b.object: return
    if b.special and b.name is None: return
    lvl = b.level
    Nl = names_for(lvl)
    if b.special:
        typ = SPECIAL[b.special][3]
        for i in SPECIAL[b.special][5]: Nl.imp(i)
        construct = special_expr(b, Nl)
    else:
        typ = Nl.t(b.impl)
        construct = '%s(%s)' % (typ, ', '.join(arg_expr(a, Nl) for a in b.args))
        if b.impl in MEMBERS_INJECT:
            sets = []
            for fld, k in MEMBERS_INJECT[b.impl]:
                fb = get_binding(k, lvl, b.impl); emit(fb)
                sets.append('it.%s = %s' % (fld, value_expr(fb, Nl)))
            construct += '.also { %s }' % '; '.join(sets)
    if b.scoped or getattr(b, 'need_provider', False):
        idx = len(SWITCH[lvl])
        SWITCH[lvl].append((idx, construct, b))
        pv = prov_name(b)
        if b.scoped:
            MEMBERS[lvl].append('  @JvmField\n  val %s: Provider<%s> = DoubleCheck.provider(SwitchingProvider<%s>(%s, %d))\n'
                                % (pv, typ, typ, switch_args(lvl), idx))
        else:
            MEMBERS[lvl].append('  @JvmField\n  val %s: Provider<%s> = SwitchingProvider(%s, %d)\n'
                                % (pv, typ, switch_args(lvl), idx))
    if not b.scoped:
        MEMBERS[lvl].append('  fun %s(): %s = %s\n' % (member_name(b), typ, construct))

for b in sorted(BINDINGS.values(), key=lambda b: (b.level, b.key)):
    emit(b)

def inject_code(comp, x, meth, fields, Nl):
    s = x.split('.')[-1]
    T = Nl.t(x) if x in BY_FQ else Nl.imp(x)
    pn = lc(s)
    helper = 'inject%s%s' % (s, '2' if meth == 'inject' + s else '')
    out = ['  override fun %s(%s: %s) {\n    %s(%s)\n  }\n' % (meth, pn, T, helper, pn)]
    body = []
    for n, wrap, k, y in fields:
        b = get_binding(k, level_for(comp), x)
        emit(b)
        if wrap == 'lazy': v = 'DoubleCheck.lazy(%s)' % provider_expr(b, Nl)
        elif wrap == 'provider': v = provider_expr(b, Nl)
        else: v = value_expr(b, Nl)
        body.append('    instance.%s = %s\n' % (n, v))
    out.append('  private fun %s(instance: %s): %s {\n%s    return instance\n  }\n' % (helper, T, T, ''.join(body)))
    return ''.join(out)

def switching_provider(lvl, fields):
    cases = SWITCH[lvl]
    ctor = ',\n    '.join('@JvmField val %s: %s' % (f, t) for f, t in fields)
    chunks = [cases[i:i + 100] for i in range(0, len(cases), 100)] or [[]]
    out = ['  class SwitchingProvider<T>(\n    %s,\n    @JvmField val id: Int,\n  ) : Provider<T> {\n' % ctor]
    if len(chunks) == 1:
        out.append('    @Suppress("UNCHECKED_CAST")\n    override fun get(): T = when (id) {\n')
        for idx, construct, b in chunks[0]:
            out.append('      %d -> %s as T\n' % (idx, construct))
        out.append('      else -> throw AssertionError(id)\n    }\n')
    else:
        out.append('    override fun get(): T = when (id / 100) {\n')
        for i in range(len(chunks)):
            out.append('      %d -> get%d()\n' % (i, i))
        out.append('      else -> throw AssertionError(id)\n    }\n')
        for i, ch in enumerate(chunks):
            out.append('\n    @Suppress("UNCHECKED_CAST")\n    private fun get%d(): T = when (id) {\n' % i)
            for idx, construct, b in ch:
                out.append('      %d -> %s as T\n' % (idx, construct))
            out.append('      else -> throw AssertionError(id)\n    }\n')
    out.append('  }\n')
    return ''.join(out)

# ------------------------------------------------------------------ files
SRC = ROOT + '/src/main/java/com/pelnorel/android/shard/'
hca = open(SRC + 'Hilt_CwApplication.java').read()
IMPORTS_HCA = dict((m.split('.')[-1], m) for m in re.findall(r'import ([\w.]+);', hca))
ctor_args = re.search(r'new DaggerCwApplication_HiltComponents_SingletonC\$SingletonCImpl\((.*?)\);', hca, re.S).group(1)
S_MODULES = []
for a in [x.strip() for x in ctor_args.split(',')]:
    n = a.replace('builder.', '')
    t = n[0].upper() + n[1:]
    if n == 'tdUtilsModule': t = 'TDUtilsModule'
    if n == 'abTestingModule': t = 'ABTestingModule'
    S_MODULES.append((n, IMPORTS_HCA.get(t, t)))

acb = open(SRC + 'DaggerCwApplication_HiltComponents_SingletonC$ActivityCBuilder.kt').read()
IMPORTS_ACB = dict((m.split('.')[-1], m) for m in re.findall(r'import ([\w.]+)', acb))
A_MODULES = [(n, IMPORTS_ACB[t]) for n, t in re.findall(r'val (\w+): (\w+Module) =', acb)]
fcb = open(SRC + 'DaggerCwApplication_HiltComponents_SingletonC$FragmentCBuilder.kt').read()
IMPORTS_FCB = dict((m.split('.')[-1], m) for m in re.findall(r'import ([\w.]+)', fcb))
F_MODULES = [(n, IMPORTS_FCB[t]) for n, t in re.findall(r'val (\w+): (\w+Module) =', fcb)]
obj = open(SRC + 'DaggerCwApplication_HiltComponents_SingletonC.kt').read()
IMPORTS_OBJ = dict((m.split('.')[-1], m) for m in re.findall(r'import ([\w.]+)', obj))
vmb = re.search(r'ViewModelCImpl`\((.*?)\)\n', obj, re.S).group(1)
VM_MODULES = []
for t in re.findall(r'(\w+Module)\(\)', vmb):
    VM_MODULES.append((lc(t), IMPORTS_OBJ[t]))

HDR = '''package com.pelnorel.android.shard

%s

'''
def cls(n): return bt(D + '$' + n)

def write(name, text):
    open(os.path.join(OUT, name), 'w').write(text)

def ctor_params(Nl, lst):
    return ''.join('  @JvmField val %s: %s,\n' % (n, Nl.imp(t)) for n, t in lst)

# ---- SingletonCImpl
def singleton():
    Nl = N['S']
    for i in ['dagger.internal.DoubleCheck', 'dagger.internal.Provider',
              'dagger.hilt.android.internal.modules.ApplicationContextModule',
              'dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder',
              'dagger.hilt.android.internal.builders.ServiceComponentBuilder']:
        Nl.imp(i)
    body = []
    body.append('internal class %s(\n' % cls('SingletonCImpl'))
    body.append(ctor_params(Nl, S_MODULES))
    body.append(') : %s() {\n' % bt('CwApplication_HiltComponents$SingletonC'))
    body.append('  @JvmField\n  val singletonCImpl: %s = this\n\n' % cls('SingletonCImpl'))
    body.append('\n'.join(MEMBERS['S']))
    body.append('\n  override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =\n      %s(singletonCImpl)\n\n' % cls('ActivityRetainedCBuilder'))
    body.append('  override fun serviceComponentBuilder(): ServiceComponentBuilder = %s(singletonCImpl)\n\n' % cls('ServiceCBuilder'))
    body.append('  // No module contributes to the set, so the getContext() fix stays enabled.\n')
    body.append('  override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()\n\n')
    for fq, ms, comp in ENTRY_POINTS:
        if comp != 'S': continue
        for mn, k, b in ms:
            rt = SPECIAL[b.special][3] if b.special else Nl.t(b.impl)
            emit(b)
            body.append('  override fun %s(): %s = %s\n\n' % (mn, rt, value_expr(b, Nl)))
    for x, meth, fields, inj in EPS['S']:
        if not meth: continue
        body.append(inject_code('S', x, meth, fields, Nl) + '\n')
    body.append(switching_provider('S', [('singletonCImpl', cls('SingletonCImpl'))]))
    body.append('}\n')
    return HDR % Nl.header() + '/**\n * The application-wide component. Scoped bindings are held in DoubleCheck providers, so each is\n * built once, on first use; the others are built anew by their factory method on each request.\n */\n' + ''.join(body)


# ---- ActivityCImpl
def activity():
    Nl = N['A']
    for i in ['dagger.internal.DoubleCheck', 'dagger.internal.Provider', 'android.app.Activity',
              'dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories',
              'dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory',
              'dagger.hilt.android.internal.builders.FragmentComponentBuilder',
              'dagger.hilt.android.internal.builders.ViewComponentBuilder']:
        Nl.imp(i)
    injects = ''.join(inject_code('A', x, meth, fields, Nl) + '\n' for x, meth, fields, inj in sorted(EPS['A']) if meth)
    vmkeys = ''.join('      %s::class.java to true,\n' % Nl.t(v) for v in VMS)
    body = []
    body.append('internal class %s(\n' % cls('ActivityCImpl'))
    body.append('  @JvmField val singletonCImpl: %s,\n' % cls('SingletonCImpl'))
    body.append('  @JvmField val activityRetainedCImpl: %s,\n' % cls('ActivityRetainedCImpl'))
    body.append(ctor_params(Nl, A_MODULES))
    body.append('  @JvmField val activity: Activity,\n')
    body.append(') : %s() {\n' % bt('CwApplication_HiltComponents$ActivityC'))
    body.append('  @JvmField\n  val activityCImpl: %s = this\n\n' % cls('ActivityCImpl'))
    body.append('\n'.join(MEMBERS['A']))
    body.append('\n  override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =\n'
                '      DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),\n'
                '          %s(singletonCImpl, activityRetainedCImpl))\n\n' % cls('ViewModelCBuilder'))
    body.append('  /**\n   * The view models the Hilt factory creates (the keys of ViewModelCImpl.getHiltViewModelMap());\n'
                '   * other classes fall through to the activity\'s default factory.\n   */\n')
    body.append('  fun getViewModelKeys(): Map<Class<*>, Boolean> = mapOf(\n%s  )\n\n' % vmkeys)
    body.append('  override fun fragmentComponentBuilder(): FragmentComponentBuilder =\n'
                '      %s(singletonCImpl, activityRetainedCImpl, activityCImpl)\n\n' % cls('FragmentCBuilder'))
    body.append('  override fun viewComponentBuilder(): ViewComponentBuilder =\n'
                '      %s(singletonCImpl, activityRetainedCImpl, activityCImpl)\n\n' % cls('ViewCBuilder'))
    for fq, ms, comp in ENTRY_POINTS:
        if comp != 'A': continue
        for mn, k, b in ms:
            rt = SPECIAL[b.special][3] if b.special else Nl.t(b.impl)
            emit(b)
            body.append('  override fun %s(): %s = %s\n\n' % (mn, rt, value_expr(b, Nl)))
    body.append(injects)
    body.append(switching_provider('A', [('singletonCImpl', cls('SingletonCImpl')), ('activityCImpl', cls('ActivityCImpl'))]))
    body.append('}\n')
    return HDR % Nl.header() + '/**\n * One instance per activity. Activity-level bindings are built here; the rest come from\n * singletonCImpl.\n */\n' + ''.join(body)

# ---- FragmentCImpl
def fragment():
    Nl = N['F']
    for i in ['androidx.fragment.app.Fragment', 'dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories',
              'dagger.internal.Provider']:
        Nl.imp(i)
    injects = ''.join(inject_code('F', x, meth, fields, Nl) + '\n' for x, meth, fields, inj in sorted(EPS['F']) if meth)
    body = []
    body.append('internal class %s(\n' % cls('FragmentCImpl'))
    body.append('  @JvmField val singletonCImpl: %s,\n' % cls('SingletonCImpl'))
    body.append('  @JvmField val activityRetainedCImpl: %s,\n' % cls('ActivityRetainedCImpl'))
    body.append('  @JvmField val activityCImpl: %s,\n' % cls('ActivityCImpl'))
    body.append(ctor_params(Nl, F_MODULES))
    body.append('  @JvmField val fragment: Fragment,\n')
    body.append(') : %s() {\n' % bt('CwApplication_HiltComponents$FragmentC'))
    body.append('  @JvmField\n  val fragmentCImpl: %s = this\n\n' % cls('FragmentCImpl'))
    body.append('\n'.join(MEMBERS['F']))
    body.append('\n  override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =\n'
                '      activityCImpl.getHiltInternalFactoryFactory()\n\n')
    body.append(injects)
    if SWITCH['F']:
        body.append(switching_provider('F', [('singletonCImpl', cls('SingletonCImpl')), ('activityCImpl', cls('ActivityCImpl')),
                                             ('fragmentCImpl', cls('FragmentCImpl'))]))
    body.append('}\n')
    return HDR % Nl.header() + '/**\n * One instance per fragment, under the activity component of its host.\n */\n' + ''.join(body)

# ---- ViewModelCImpl
def viewmodel():
    Nl = N['VM']
    for i in ['androidx.lifecycle.SavedStateHandle', 'androidx.lifecycle.ViewModel', 'dagger.internal.Provider']:
        Nl.imp(i)
    provs = []
    maps = []
    for v in VMS:
        b = get_binding(v, 'VM', 'VM')
        emit(b)
        idx = len(SWITCH['VM'])
        T = Nl.t(v)
        cons = '%s(%s)' % (T, ', '.join(arg_expr(a, Nl) for a in b.args))
        SWITCH['VM'].append((idx, cons, b))
        pn = lc(v.split('.')[-1]) + 'Provider'
        provs.append('  @JvmField\n  val %s: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, %d)\n' % (pn, idx))
        maps.append('      %s::class.java to %s,\n' % (T, pn))
    body = []
    body.append('internal class %s(\n' % cls('ViewModelCImpl'))
    body.append('  @JvmField val singletonCImpl: %s,\n' % cls('SingletonCImpl'))
    body.append('  @JvmField val activityRetainedCImpl: %s,\n' % cls('ActivityRetainedCImpl'))
    body.append(ctor_params(Nl, VM_MODULES))
    body.append('  @JvmField val savedStateHandle: SavedStateHandle,\n')
    body.append(') : %s() {\n' % bt('CwApplication_HiltComponents$ViewModelC'))
    body.append('  @JvmField\n  val viewModelCImpl: %s = this\n\n' % cls('ViewModelCImpl'))
    body.append('\n'.join(MEMBERS['VM']))
    body.append('\n' + '\n'.join(provs))
    body.append('\n  override fun getHiltViewModelMap(): Map<Class<*>, javax.inject.Provider<ViewModel>> = mapOf(\n%s  )\n\n' % ''.join(maps))
    body.append('  // No view model here is created through an assisted factory.\n')
    body.append('  override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()\n\n')
    body.append(switching_provider('VM', [('singletonCImpl', cls('SingletonCImpl')), ('viewModelCImpl', cls('ViewModelCImpl'))]))
    body.append('}\n')
    return HDR % Nl.header() + '/**\n * Built by ViewModelCBuilder for each view model the Hilt factory creates; its savedStateHandle is\n * that view model\'s.\n */\n' + ''.join(body)

# ---- CwApplication_HiltComponents bases
def bases():
    Nl = N['H']
    def injs(comp):
        out = []
        for x, meth, fields, inj in sorted(EPS[comp]):
            out.append(Nl.t(inj['fq']))
        return out
    sing = ['CwApplication_GeneratedInjector', Nl.imp('dagger.hilt.android.flags.FragmentGetContextFix') + '.FragmentGetContextFixEntryPoint',
            Nl.imp('dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint'),
            Nl.imp('dagger.hilt.android.internal.managers.ServiceComponentManager') + '.ServiceComponentBuilderEntryPoint',
            Nl.imp('dagger.hilt.components.SingletonComponent'), Nl.imp('dagger.hilt.internal.GeneratedComponent')]
    sing += [x for x in injs('S') if 'CwApplication_' not in x]
    sing += [Nl.t(fq) for fq, ms, comp in ENTRY_POINTS if comp == 'S']
    retained = [Nl.imp('dagger.hilt.android.components.ActivityRetainedComponent'),
                Nl.imp('dagger.hilt.android.internal.managers.ActivityComponentManager') + '.ActivityComponentBuilderEntryPoint',
                Nl.imp('dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint'),
                'GeneratedComponent']
    act = [Nl.imp('dagger.hilt.android.components.ActivityComponent'),
           Nl.imp('dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories') + '.ActivityEntryPoint',
           Nl.imp('dagger.hilt.android.internal.managers.FragmentComponentManager') + '.FragmentComponentBuilderEntryPoint',
           Nl.imp('dagger.hilt.android.internal.managers.ViewComponentManager') + '.ViewComponentBuilderEntryPoint',
           'GeneratedComponent'] + injs('A') + [Nl.t(fq) for fq, ms, comp in ENTRY_POINTS if comp == 'A']
    frag = [Nl.imp('dagger.hilt.android.components.FragmentComponent'), 'DefaultViewModelFactories.FragmentEntryPoint',
            'GeneratedComponent'] + injs('F')
    view = [Nl.imp('dagger.hilt.android.components.ViewComponent'), 'GeneratedComponent'] + injs('V')
    vm = [Nl.imp('dagger.hilt.android.components.ViewModelComponent'),
          Nl.imp('dagger.hilt.android.internal.lifecycle.HiltViewModelFactory') + '.ViewModelFactoriesEntryPoint',
          'GeneratedComponent']
    svc = [Nl.imp('dagger.hilt.android.components.ServiceComponent'), 'GeneratedComponent'] + injs('SV')
    def c(n, doc, lst):
        return '/**\n * %s\n */\nabstract class %s :\n    %s\n\n' % (doc, bt('CwApplication_HiltComponents$' + n), ',\n    '.join(lst))
    text = c('SingletonC', 'The application component: injects the application and its receivers and serves the\n * @EntryPoint interfaces. Implemented by SingletonCImpl.', sing)
    text += c('ActivityRetainedC', 'Outlives configuration changes; parent of the activity and view model components.', retained)
    text += c('ActivityC', 'One per activity; injects the activities and builds fragment and view components.', act)
    text += c('FragmentC', 'One per fragment; injects the fragments and dialogs.', frag)
    text += c('ViewC', 'One per view; injects the custom views.', view)
    text += c('ViewModelC', 'One per view model the Hilt factory creates; holds the view-model map.', vm)
    text += c('ServiceC', 'One per service; injects the services.', svc)
    return HDR % Nl.header() + text

write(D + '$ActivityCImpl.kt', activity())
write(D + '$FragmentCImpl.kt', fragment())
write(D + '$ViewModelCImpl.kt', viewmodel())
write(D + '$SingletonCImpl.kt', singleton())
write('CwApplication_HiltComponents.kt', bases())
print('problems:')
for p in PROBLEMS: print('  ', p)
