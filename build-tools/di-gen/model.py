import json, re, collections, os

ROOT = os.path.abspath(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', '..'))

IX = json.load(open(os.path.join(ROOT, 'target', 'di-index.json')))

# exclude files that are not built (old-generation strays, twins)
def excluded(f):
    b = os.path.basename(f)
    if '/shard/legacy/' in f and '/databinding/' not in f: return False
    if re.search(r'\.[2-9]\.kt$', f) and 'TopActivity.2.kt' not in f and 'ApiServiceImpl' not in f: return True
    if '$$ViewBinder' in b or '$$Icepick' in b: return True
    if f.endswith('CWApplication.java'): return True
    return False

BY_FQ = {}
BY_SIMPLE = collections.defaultdict(list)
for c in IX:
    if excluded(c['file']): continue
    fq = (c['pkg'] + '.' if c['pkg'] else '') + c['name']
    c['fq'] = fq
    # java duplicate of kt: prefer kt
    if fq in BY_FQ and BY_FQ[fq]['lang'] == 'kt' and c['lang'] == 'java':
        continue
    if fq in BY_FQ and BY_FQ[fq]['file'].endswith('ApiServiceImpl.kt'):
        continue
    BY_FQ[fq] = c
    BY_SIMPLE[c['simple']].append(c)

def resolve(typ, ctx):
    """Resolve a (simple or dotted) type name written in class ctx to an FQ name (or None)."""
    t = re.sub(r'<.*>', '', typ).strip().rstrip('?').strip()
    if not t: return None
    head = t.split('.')[0]
    rest = t[len(head):]
    imps = ctx['imports'] if ctx else {}
    if head in imps:
        fq = imps[head] + rest
        return fq
    if ctx:
        # nested in same class chain
        parts = ctx['name'].split('.')
        for i in range(len(parts), 0, -1):
            cand = ctx['pkg'] + '.' + '.'.join(parts[:i]) + '.' + t
            if cand in BY_FQ: return cand
        cand = ctx['pkg'] + '.' + t
        if cand in BY_FQ: return cand
    if '.' in t and t in BY_FQ: return t
    # java.lang / kotlin
    if ctx and '.' not in t and t[:1].isupper() and t not in KOTLIN_TYPES:
        # not declared in the tree: a class of the same package another area still has to write
        return IMPORTED.get(t, ctx['pkg'] + '.' + t)
    return t

KOTLIN_TYPES = {'Int', 'Long', 'String', 'Boolean', 'Double', 'Float', 'Any', 'Unit', 'List', 'Map', 'Set',
                'MutableList', 'MutableMap', 'MutableSet', 'Array', 'Char', 'Byte', 'Short', 'CharSequence',
                'Object', 'Integer', 'Void', 'Number', 'Lazy', 'Function0', 'Function1', 'Pair', 'Triple',
                'Collection', 'Iterable', 'Sequence', 'Nothing', 'Throwable', 'Exception', 'Runnable', 'Class',
                'Comparable', 'Enum', 'Annotation', 'Cloneable', 'Thread', 'Math', 'System', 'StringBuilder'}
# simple name -> FQ taken from imports anywhere in the tree, for classes no file declares yet
IMPORTED = {}
for _c in IX:
    for _s, _fq in _c['imports'].items():
        if _fq.startswith(('com.pelnorel.', 'app.')) and _fq not in BY_FQ and _s == _fq.split('.')[-1]:
            IMPORTED.setdefault(_s, _fq)

def supers_fq(c):
    return [resolve(s, c) for s in c['sup']]

IMPLS = collections.defaultdict(list)
for fq, c in BY_FQ.items():
    for s in supers_fq(c):
        if s: IMPLS[s].append(fq)

def all_supers(fq, seen=None):
    seen = seen or set()
    c = BY_FQ.get(fq)
    if not c: return seen
    for s in supers_fq(c):
        if s and s not in seen:
            seen.add(s); all_supers(s, seen)
    return seen
