"""Binding graph for the hand-written Dagger component."""
from model import *
from ep import entry_points, ep_fields, hilt_chain
from vm import view_models
import collections

A = 'com.pelnorel.android.'
LEVELS = {'S': 0, 'A': 1, 'F': 2, 'VM': 1}

# ---------------------------------------------------------------- impl choices
IMPL_OVERRIDE = {
    'okhttp3.Authenticator': 'app.auth.BasicAuthenticator',
    A + 'shard.domainservice.TrackingService': A + 'shard.domainservice.TDTrackingService',
    # interface -> implementing class (FQ) where the scan is not conclusive
    A + 'feature.inappupdate.ui.InAppUpdateEventHandler@A': A + 'feature.inappupdate.ui.ActivityScopedInAppUpdateEventHandler',
    A + 'feature.inappupdate.ui.InAppUpdateEventHandler@F': A + 'feature.inappupdate.ui.FragmentScopedInAppUpdateEventHandler',
}
# interfaces whose implementation class is not in the tree yet: expected *Impl name
MISSING_IMPL = {}

# S-level classes built anew on each request (no DoubleCheck); everything else at S level is scoped
def stateful(impl):
    c = BY_FQ.get(impl)
    if not c: return False
    src = open(ROOT + '/' + c['file']).read()
    return bool(re.search(r'^\s{2,4}(private |internal |protected )?(var |val \w+ = (Mutable\w*Flow|Channel|mutable\w+Of|HashMap|ArrayList|LinkedHashMap))', src, re.M))

def unscoped(impl):
    s = impl.split('.')[-1]
    if stateful(impl): return False
    return bool(re.search(r'(UseCase|UserCase)(Impl)?$', s)) or s.endswith('Mapper') or s.endswith('MapperImpl') \
        or s in UNSCOPED
UNSCOPED = {'BrowserLauncherImpl', 'LocaleProviderImpl', 'ReactionServiceImpl', 'ChatServiceImpl', 'UserServiceImpl',
            'AuthorizationServiceImpl', 'AccountDaoImpl', 'UserDaoImpl', 'RoomDaoImpl', 'BuildConfigProviderImpl',
            'PushNotificationRegisterServiceImpl', 'TaskServiceImpl', 'TaskSorterImpl', 'MemberServiceImpl',
            'RoomServiceImpl', 'ContactLimitHelpLauncherImpl', 'DeepLinkHandlerImpl', 'InAppMessagingUtils',
            'ShortcutBadgerInitializer', 'FileIconResourceProvider', 'EmailAddressContentResolver',
            'InviteContactResultMessageBuilderImpl', 'ContactInviteSmsIntentBuilderImpl', 'GlideImageLoader',
            'UCropImageCropResultProvider', 'ActivityKeyboardVisibilityEventNotifier',
            'ActivityScopedInAppUpdateEventHandler', 'FragmentScopedInAppUpdateEventHandler',
            'AccountSettingUrlProviderImpl', 'DateTimeFormatterProviderImpl'}

# ---------------------------------------------------------------- special (library) bindings
CTX = 'ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)'
SPECIAL = {
    # key: (level, scoped, member name or None for inline, kotlin type, expression, imports)
    # FeatureFlag declares no members and has no implementation in the tree (MultiFactory is left out)
    A + 'core.featureflag.FeatureFlag': ('S', False, None, 'FeatureFlag', 'object : FeatureFlag {}', [A + 'core.featureflag.FeatureFlag']),
    'ctx': ('S', False, None, 'Context', CTX,
            ['dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory']),
    'android.app.Application': ('S', False, None, 'Application',
            'ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule)',
            ['dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory']),
    'android.app.Activity': ('A', False, None, 'Activity', 'activityCImpl.activity', []),
    'androidx.appcompat.app.AppCompatActivity': ('A', False, None, 'AppCompatActivity',
            'activityCImpl.activity as AppCompatActivity', ['androidx.appcompat.app.AppCompatActivity']),
    'androidx.fragment.app.FragmentActivity': ('A', False, None, 'FragmentActivity',
            'ActivityModule_ProvideFragmentActivityFactory.provideFragmentActivity(activityCImpl.activity)',
            ['dagger.hilt.android.internal.modules.ActivityModule_ProvideFragmentActivityFactory']),
    'androidx.fragment.app.Fragment': ('F', False, None, 'Fragment', 'fragmentCImpl.fragment', []),
    'androidx.lifecycle.SavedStateHandle': ('VM', False, None, 'SavedStateHandle', 'viewModelCImpl.savedStateHandle', []),
    'prefs@plain': ('S', True, 'sharedPreferences', 'SharedPreferences',
            CTX + '.getSharedPreferences("PelnoRel", Context.MODE_PRIVATE)', ['android.content.Context', 'android.content.SharedPreferences']),
    'prefs@secure': ('S', True, 'securePreferences', 'SharedPreferences', 'SecurePreferences(%s)' % CTX,
            [A + 'shard.misc.SecurePreferences', 'android.content.SharedPreferences']),
    'prefs@default': ('S', True, 'defaultSharedPreferences', 'SharedPreferences',
            'PreferenceManager.getDefaultSharedPreferences(%s)' % CTX, ['android.preference.PreferenceManager', 'android.content.SharedPreferences']),
    'dispatcher@io': ('S', False, None, 'CoroutineDispatcher',
            'DispatcherModule_ProvidesDispatchersIOFactory.provideIoDispatcher(singletonCImpl.dispatcherModule)',
            [A + 'core.coroutines.DispatcherModule_ProvidesDispatchersIOFactory']),
    'dispatcher@default': ('S', False, None, 'CoroutineDispatcher',
            'DispatcherModule_ProvidesDispatchersDefaultFactory.provideDefaultDispatcher(singletonCImpl.dispatcherModule)',
            [A + 'core.coroutines.DispatcherModule_ProvidesDispatchersDefaultFactory']),
    'dispatcher@main': ('S', False, None, 'CoroutineDispatcher', 'Dispatchers.Main', ['kotlinx.coroutines.Dispatchers']),
    'android.app.NotificationManager': ('S', False, None, 'NotificationManager',
            'checkNotNull(ContextCompat.getSystemService(%s, NotificationManager::class.java))' % CTX,
            ['android.app.NotificationManager', 'androidx.core.content.ContextCompat']),
    'android.content.ClipboardManager': ('S', False, None, 'ClipboardManager',
            'checkNotNull(ContextCompat.getSystemService(%s, ClipboardManager::class.java))' % CTX,
            ['android.content.ClipboardManager', 'androidx.core.content.ContextCompat']),
    'android.content.res.AssetManager': ('S', False, None, 'AssetManager', CTX + '.assets', []),
    'com.google.firebase.crashlytics.FirebaseCrashlytics': ('S', False, None, 'FirebaseCrashlytics',
            'FirebaseCrashlytics.getInstance()', ['com.google.firebase.crashlytics.FirebaseCrashlytics']),
    'com.google.android.play.core.appupdate.AppUpdateManager': ('S', True, 'appUpdateManager', 'AppUpdateManager',
            'AppUpdateManagerFactory.create(%s)' % CTX,
            ['com.google.android.play.core.appupdate.AppUpdateManager',
             'com.google.android.play.core.appupdate.AppUpdateManagerFactory']),
    # the three OkHttp clients share the app's CookieManager (as OkHttp3GlideModule does); requests of the
    # default and upload clients wait for a running reauthorization (AuthCheckInterceptor)
    'okhttp@default': ('S', True, 'defaultOkHttpClient', 'OkHttpClient',
            'OkHttpClient.Builder().cookieJar(JavaNetCookieJar({d:%s}.getCookieManager()))'
            '.addInterceptor(AuthCheckInterceptor({d:%s}, {d:%s}))'
            '.connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).build()'
            % (A + 'shard.helper.CookieHelper', A + 'shard.network.AuthorizeLock', A + 'core.Logger'),
            ['okhttp3.OkHttpClient', 'okhttp3.JavaNetCookieJar', 'java.util.concurrent.TimeUnit',
             A + 'shard.network.internal.AuthCheckInterceptor']),
    'okhttp@upload': ('S', True, 'imageUploadOkHttpClient', 'OkHttpClient',
            'OkHttpClient.Builder().cookieJar(JavaNetCookieJar({d:%s}.getCookieManager()))'
            '.addInterceptor(AuthCheckInterceptor({d:%s}, {d:%s}))'
            '.connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).build()'
            % (A + 'shard.helper.CookieHelper', A + 'shard.network.AuthorizeLock', A + 'core.Logger'),
            ['okhttp3.OkHttpClient', 'okhttp3.JavaNetCookieJar', 'java.util.concurrent.TimeUnit',
             A + 'shard.network.internal.AuthCheckInterceptor']),
    'okhttp@auth': ('S', True, 'authOkHttpClient', 'OkHttpClient',
            'OkHttpClient.Builder().cookieJar(JavaNetCookieJar({d:%s}.getCookieManager()))'
            '.connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).build()'
            % (A + 'shard.helper.CookieHelper',),
            ['okhttp3.OkHttpClient', 'okhttp3.JavaNetCookieJar', 'java.util.concurrent.TimeUnit']),
    # the app's User-Agent ends with the language code (as CwAPIValues.USER_AGENT does)
    'appinfo': ('S', False, None, 'String', 'CwLocale.languageCode', [A + 'shard.application.locale.CwLocale']),
    # the data sources' database: cwdb.db with the data layer's schema (datasource.local.db.DbCallback)
    'androidx.sqlite.db.SupportSQLiteOpenHelper': ('S', False, None, 'SupportSQLiteOpenHelper',
            A + 'shard.repository.helper.Db.helper', []),
    'androidx.sqlite.db.SupportSQLiteDatabase': ('S', False, None, 'SupportSQLiteDatabase',
            A + 'shard.repository.helper.Db.helper.writableDatabase', []),
    # GraphQLClientFactory holds what the client needs (build config, OkHttp client, locale, logger)
    A + 'datasource.remote.GraphQLClient': ('S', True, 'graphQLClient', 'GraphQLClient',
            '{d:%s}.create()' % (A + 'shard.data.datasource.GraphQLClientFactory'),
            [A + 'datasource.remote.GraphQLClient']),
}

def special_key(t, pname, owner):
    """Key for a parameter/field of library type, or None."""
    base = re.sub(r'<.*', '', t)
    n = pname.lower()
    if base == 'android.content.Context': return 'ctx'
    if base == 'android.content.SharedPreferences':
        if 'default' in n: return 'prefs@default'
        if any(w in n for w in ('secure', 'encrypt', 'credential', 'auth', 'tempaccount')): return 'prefs@secure'
        return 'prefs@plain'
    if base in ('kotlinx.coroutines.CoroutineDispatcher', 'kotlinx.coroutines.MainCoroutineDispatcher'):
        if 'main' in n: return 'dispatcher@main'
        if 'default' in n: return 'dispatcher@default'
        return 'dispatcher@io'
    if base == 'okhttp3.OkHttpClient':
        if 'upload' in n: return 'okhttp@upload'
        if 'auth' in n: return 'okhttp@auth'
        return 'okhttp@default'
    if base == 'kotlin.String' or base == 'String':
        if owner and owner.endswith('ApiConfigImpl'): return 'appinfo'
    if base in SPECIAL: return base
    return None


class Binding:
    def __init__(self, key):
        self.key = key
        self.impl = None      # FQ of class constructed
        self.level = 'S'
        self.scoped = False
        self.name = None      # member base name
        self.ktype = None
        self.args = []        # list of dep refs: (kind, key) kind in plain/lazy/provider
        self.special = None
        self.object = False
        self.missing = False
        self.deps = []

BINDINGS = {}
PROBLEMS = []

def lc(s):
    i = 0
    while i < len(s) and s[i].isupper(): i += 1
    if i == 0: return s
    if i == 1 or i == len(s): return s[:i].lower() + s[i:]
    return s[:i-1].lower() + s[i-1:]

def concrete_impls(fq):
    out = []; seen = set(); todo = [fq]
    while todo:
        t = todo.pop()
        for i in IMPLS.get(t, []):
            if i in seen: continue
            seen.add(i); todo.append(i)
            c = BY_FQ[i]
            if c['kind'] in ('class', 'object') and 'abstract' not in c['mods'] and 'sealed' not in c['mods']:
                out.append(i)
    return out

def pick_impl(fq, level_hint=None):
    if level_hint and fq + '@' + level_hint in IMPL_OVERRIDE: return IMPL_OVERRIDE[fq + '@' + level_hint]
    if fq in IMPL_OVERRIDE: return IMPL_OVERRIDE[fq]
    c = BY_FQ.get(fq)
    if c is not None and c['kind'] == 'object': return fq
    if c is not None and c['kind'] == 'class' and 'abstract' not in c['mods'] and 'sealed' not in c['mods']: return fq
    imps = concrete_impls(fq)
    simple = fq.split('.')[-1]
    if c is None:
        # interface not declared in the tree: classes naming it as a supertype
        imps = [x for x, y in BY_FQ.items() if simple in [s.split('.')[-1] for s in y['sup']]
                and y['kind'] == 'class' and 'abstract' not in y['mods']]
        pref = [i for i in imps if i.split('.')[-1] == simple + 'Impl']
        if pref: return pref[0]
        if len(imps) == 1: return imps[0]
        return None
    pref = [i for i in imps if i.split('.')[-1] == simple + 'Impl']
    if pref: return pref[0]
    if len(imps) == 1: return imps[0]
    # twin by name elsewhere
    tw = [x['fq'] for x in BY_SIMPLE.get(simple + 'Impl', []) if x['kind'] == 'class']
    if len(tw) == 1: return tw[0]
    return None

def key_of(t, pname, owner):
    sk = special_key(t, pname, owner)
    if sk: return sk
    return re.sub(r'<.*', '', t).rstrip('?')

def wrap_of(t):
    m = re.match(r'(dagger\.Lazy|javax\.inject\.Provider|Lazy|Provider)<(.*)>$', t)
    if m:
        return ('lazy' if 'Lazy' in m.group(1) else 'provider'), m.group(2)
    return 'plain', t

def resolve_param(p, owner_cls):
    """(wrap, key) for a constructor parameter / field of owner_cls."""
    raw = p['type'].rstrip('?').strip()
    wrap, inner = wrap_of(raw)
    if wrap == 'plain':
        m = re.match(r'(\w+)<(.*)>$', raw)
        if m and resolve(m.group(1), owner_cls) in ('dagger.Lazy', 'javax.inject.Provider'):
            wrap = 'lazy' if resolve(m.group(1), owner_cls) == 'dagger.Lazy' else 'provider'
            inner = m.group(2)
    t = resolve(inner, owner_cls) if '.' not in inner.split('<')[0] or inner.split('.')[0] in owner_cls['imports'] else inner
    k = key_of(t, p['name'], owner_cls['fq'])
    if k == 'ctx' and owner_cls['simple'] in CTX_ACTIVITY:
        k = 'android.app.Activity'
    return wrap, k

# activity-level bindings (their modules are installed in the activity component) take the activity as Context
CTX_ACTIVITY = {'ContactLimitHelpLauncherImpl', 'ContactInviteSmsIntentBuilderImpl', 'InviteContactResultMessageBuilderImpl'}

def get_binding(key, ctx_level='S', frm=None):
    hint_key = key
    if key + '@' + ctx_level in IMPL_OVERRIDE:
        hint_key = key + '@' + ctx_level
    if hint_key in BINDINGS: return BINDINGS[hint_key]
    b = Binding(hint_key)
    BINDINGS[hint_key] = b
    if key in SPECIAL:
        lvl, sc, name, kt, expr, imps = SPECIAL[key]
        b.special = key; b.level = lvl; b.scoped = sc; b.name = name; b.ktype = kt
        for d in re.findall(r'\{d:([^}]+)\}', expr):
            db = get_binding(d, ctx_level, key)
            b.deps.append(db)
            if LEVELS[db.level] > LEVELS[b.level]: b.level = db.level
        return b
    impl = pick_impl(key, ctx_level)
    if impl is None:
        # class not in the tree (another area writes it): construct the expected name without args
        b.missing = True
        simple = key.split('.')[-1]
        if key in MISSING_IMPL: b.impl = MISSING_IMPL[key]
        elif simple.endswith('Impl') or simple in ('AuthorizeLock',): b.impl = key
        elif simple + 'Impl' in IMPORTED: b.impl = IMPORTED[simple + 'Impl']
        else: b.impl = key + 'Impl'
        b.level = 'S'; b.scoped = not unscoped(b.impl)
        b.name = lc(b.impl.split('.')[-1])
        PROBLEMS.append(('missing', key, frm))
        return b
    if impl != key and impl in BY_FQ:
        # the interface is served by its implementation's own binding (one instance for every key)
        del BINDINGS[hint_key]
        ib = get_binding(impl, ctx_level, frm)
        BINDINGS[hint_key] = ib
        return ib
    b.impl = impl
    c = BY_FQ[impl]
    if c['kind'] == 'object':
        b.object = True; b.level = 'S'; return b
    for p in (c['ctor'] or []):
        if p.get('default'):
            continue
        wrap, k = resolve_param(p, c)
        if k in ('kotlin.Int', 'Int', 'kotlin.Long', 'Long', 'Boolean', 'String', 'kotlin.String'):
            PROBLEMS.append(('primitive', impl, p['name']))
            b.args.append(('bad', p['name']))
            continue
        db = get_binding(k, ctx_level, impl)
        if wrap != 'plain':
            db.need_provider = True
        b.args.append((wrap, db, k))
        b.deps.append(db)
        if LEVELS[db.level] > LEVELS[b.level] or (db.level == 'VM' and b.level == 'S'):
            b.level = db.level if not (b.level == 'VM' or db.level == 'VM') else 'VM'
    b.scoped = (b.level == 'S' and not unscoped(impl))
    return b
