#!/usr/bin/env python3
"""Index Kotlin/Java classes of the tree: package, supertypes, primary constructor params,
@Inject fields, annotations. Output: /tmp/digen/index.json"""
import os, re, json, sys

ROOT = os.path.abspath(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', '..'))
TREES = ['src/main/java', 'stubs/src']

def strip_comments(s, java=False):
    out = []
    i = 0; n = len(s)
    while i < n:
        c = s[i]
        if s.startswith('//', i):
            j = s.find('\n', i)
            i = n if j < 0 else j
            continue
        if s.startswith('/*', i):
            j = s.find('*/', i + 2)
            seg = s[i:(n if j < 0 else j + 2)]
            out.append('\n' * seg.count('\n'))
            i = n if j < 0 else j + 2
            continue
        if s.startswith('"""', i):
            j = s.find('"""', i + 3)
            seg = s[i:(n if j < 0 else j + 3)]
            out.append('""' + '\n' * seg.count('\n'))
            i = n if j < 0 else j + 3
            continue
        if c == '"':
            j = i + 1
            while j < n and s[j] != '"' and s[j] != '\n':
                if s[j] == '\\': j += 1
                j += 1
            out.append('""')
            i = j + 1
            continue
        if c == "'" :
            # char literal
            m = re.match(r"'(\\.|[^\\'])[^']*'", s[i:i+10])
            if m:
                out.append("' '")
                i += len(m.group(0))
                continue
        out.append(c)
        i += 1
    return ''.join(out)

def match_paren(s, i, o='(', c=')'):
    d = 0
    for j in range(i, len(s)):
        if s[j] == o: d += 1
        elif s[j] == c:
            d -= 1
            if d == 0: return j
    return -1

def split_top(s, sep=','):
    parts = []; d = 0; cur = []
    for ch in s:
        if ch in '(<[{': d += 1
        elif ch in ')>]}': d -= 1
        if ch == sep and d == 0:
            parts.append(''.join(cur)); cur = []
        else:
            cur.append(ch)
    if ''.join(cur).strip(): parts.append(''.join(cur))
    return parts

ANN_RE = re.compile(r'@([\w.:]+)(\((?:[^()]|\([^()]*\))*\))?')

def parse_kt_param(p):
    p = p.strip()
    anns = []
    while True:
        m = ANN_RE.match(p)
        if not m: break
        anns.append(m.group(0)); p = p[m.end():].strip()
    p = re.sub(r'^((private|public|internal|protected|override|open|final|vararg|crossinline|noinline)\s+)*', '', p)
    p = re.sub(r'^(val|var)\s+', '', p)
    m = re.match(r'`?(\w+)`?\s*:\s*(.*)$', p, re.S)
    if not m: return None
    name, rest = m.group(1), m.group(2)
    # default value
    d = 0; t = []
    for ch in rest:
        if ch in '(<[{': d += 1
        elif ch in ')>]}': d -= 1
        if ch == '=' and d == 0: break
        t.append(ch)
    typ = ' '.join(''.join(t).split())
    return {'name': name, 'type': typ, 'anns': anns, 'default': '=' in rest and d == 0}

def parse_java_params(p):
    res = []
    for part in split_top(p):
        part = part.strip()
        anns = []
        while True:
            m = ANN_RE.match(part)
            if not m: break
            anns.append(m.group(0)); part = part[m.end():].strip()
        part = re.sub(r'^final\s+', '', part)
        m = re.match(r'(.*?)\s*\b(\w+)$', part, re.S)
        if not m: continue
        res.append({'name': m.group(2), 'type': ' '.join(m.group(1).split()), 'anns': anns})
    return res

CLASS_KT = re.compile(r'((?:@[\w.:]+(?:\((?:[^()]|\([^()]*\))*\))?\s*)*)((?:(?:public|private|internal|protected|abstract|open|sealed|data|inner|enum|annotation|final|value|fun)\s+)*)(class|interface|object)\s+`?([\w$]+)`?')

def scan_kt(path, src):
    s = strip_comments(src)
    pkg = re.search(r'^\s*package\s+([\w.]+)', s, re.M)
    pkg = pkg.group(1) if pkg else ''
    imports = {}
    for m in re.finditer(r'^\s*import\s+([\w.`]+)(?:\s+as\s+(\w+))?', s, re.M):
        fq = m.group(1).replace('`', '')
        imports[m.group(2) or fq.split('.')[-1]] = fq
    classes = []
    # brace-depth tracking to find nesting
    depth_at = []
    d = 0
    for ch in s:
        depth_at.append(d)
        if ch == '{': d += 1
        elif ch == '}': d -= 1
    stack = []  # (name, depth_of_body)
    for m in CLASS_KT.finditer(s):
        start = m.start(3)
        # skip 'companion object' naming, anonymous objects (object :)
        name = m.group(4)
        mods = m.group(2)
        kind = m.group(3)
        if 'fun' in mods.split(): kind = 'interface'
        # find header end: either '{' at same depth or newline w/o continuation
        i = m.end()
        # type params
        rest = s[i:]
        j = 0
        while j < len(rest) and rest[j] in ' \t': j += 1
        if j < len(rest) and rest[j] == '<':
            k = match_paren(rest, j, '<', '>'); j = k + 1
        # constructor
        ctor = None; ctor_anns = ''
        k = j
        mm = re.match(r'\s*((?:@[\w.]+\s*)*)(?:(?:private|internal|public|protected)\s+)?(?:constructor)?\s*\(', rest[j:])
        if mm and (kind == 'class'):
            ctor_anns = mm.group(1)
            p0 = j + mm.end() - 1
            p1 = match_paren(rest, p0)
            ctor = [x for x in (parse_kt_param(p) for p in split_top(rest[p0+1:p1])) if x]
            k = p1 + 1
        # supertypes
        sup = []
        mm = re.match(r'\s*:\s*', rest[k:])
        if mm:
            k2 = k + mm.end()
            # read until '{' at depth 0 or 'where' or newline followed by non-continuation
            d2 = 0; buf = []
            for ch in rest[k2:]:
                if ch in '(<': d2 += 1
                elif ch in ')>': d2 -= 1
                if d2 == 0 and (ch == '{' or ch == '\n' and not ''.join(buf).rstrip().endswith(',')):
                    if ch == '\n' and ''.join(buf).strip() == '': buf.append(ch); continue
                    break
                buf.append(ch)
            for t in split_top(''.join(buf)):
                t = t.strip()
                t = re.sub(r'\(.*\)$', '', t, flags=re.S).strip()
                t = re.sub(r'\s+by\s+.*$', '', t)
                t = re.sub(r'<.*>$', '', t, flags=re.S).strip()
                if t: sup.append(t)
        anns = re.findall(r'@([\w.]+)', m.group(1))
        depth = depth_at[m.start(3)]
        while stack and stack[-1][1] > depth: stack.pop()
        outer = [x[0] for x in stack if x[1] <= depth]
        fq_name = '.'.join(outer + [name])
        # body start
        body = rest.find('{', k)
        # body depth = depth+1 ; register for nesting if body starts before next newline-level decl
        nl = rest[k:].lstrip()
        has_body = nl.startswith('{') or (body >= 0 and '\n' not in rest[k:body].strip('\n ') and rest[k:body].strip() == '')
        cls = {'pkg': pkg, 'name': fq_name, 'simple': name, 'kind': kind, 'mods': mods.split(),
               'anns': anns, 'ctor': ctor, 'ctor_anns': ctor_anns, 'sup': sup, 'file': path,
               'imports': imports, 'fields': [], 'lang': 'kt'}
        classes.append(cls)
        stack.append((name, depth + 1))
        cls['_start'] = m.start(); cls['_depth'] = depth
    # @Inject fields: assign to innermost class by position
    for m in re.finditer(r'@Inject\b((?:\s*@[\w.:]+(?:\((?:[^()]|\([^()]*\))*\))?)*)\s*((?:(?:public|internal|protected|private|open|override)\s+)*)(?:lateinit\s+)?var\s+`?(\w+)`?\s*:\s*([^\n=]+)', s):
        pos = m.start()
        owner = None
        for c in classes:
            if c['_start'] < pos and depth_at[pos] == c['_depth'] + 1:
                owner = c
        if owner is None:
            for c in classes:
                if c['_start'] < pos: owner = c
        if owner:
            owner['fields'].append({'name': m.group(3), 'type': ' '.join(m.group(4).split()).rstrip('?').strip(),
                                    'anns': re.findall(r'@[\w.:]+(?:\([^)]*\))?', m.group(1)),
                                    'mods': m.group(2).split(), 'nullable': m.group(4).strip().endswith('?')})
    # secondary @Inject constructor
    for c in classes:
        c.pop('_start'); c.pop('_depth')
    return classes

CLASS_JAVA = re.compile(r'((?:@[\w.]+(?:\((?:[^()]|\([^()]*\))*\))?\s*)*)((?:(?:public|private|protected|abstract|static|final)\s+)*)(class|interface|enum)\s+([\w$]+)')

def scan_java(path, src):
    s = strip_comments(src, True)
    pkg = re.search(r'^\s*package\s+([\w.]+)', s, re.M)
    pkg = pkg.group(1) if pkg else ''
    imports = {}
    for m in re.finditer(r'^\s*import\s+(?:static\s+)?([\w.]+)\s*;', s, re.M):
        imports[m.group(1).split('.')[-1]] = m.group(1)
    classes = []
    depth_at = []
    d = 0
    for ch in s:
        depth_at.append(d)
        if ch == '{': d += 1
        elif ch == '}': d -= 1
    stack = []
    for m in CLASS_JAVA.finditer(s):
        name = m.group(4)
        depth = depth_at[m.start(3)]
        hdr_end = s.find('{', m.end())
        hdr = s[m.end():hdr_end]
        hdr = re.sub(r'^\s*<.*?>', '', hdr, flags=re.S)
        sup = []
        me = re.search(r'\bextends\s+(.*?)(?=\bimplements\b|$)', hdr, re.S)
        if me: sup += [re.sub(r'<.*>', '', x, flags=re.S).strip() for x in split_top(me.group(1))]
        mi = re.search(r'\bimplements\s+(.*)$', hdr, re.S)
        if mi: sup += [re.sub(r'<.*>', '', x, flags=re.S).strip() for x in split_top(mi.group(1))]
        while stack and stack[-1][1] > depth: stack.pop()
        outer = [x[0] for x in stack if x[1] <= depth]
        cls = {'pkg': pkg, 'name': '.'.join(outer + [name]), 'simple': name, 'kind': m.group(3),
               'mods': m.group(2).split(), 'anns': re.findall(r'@([\w.]+)', m.group(1)), 'ctor': None,
               'sup': [x for x in sup if x], 'file': path, 'imports': imports, 'fields': [], 'lang': 'java',
               '_start': m.start(), '_depth': depth, '_body': hdr_end}
        classes.append(cls)
        stack.append((name, depth + 1))
    for c in classes:
        # constructors
        body_depth = c['_depth'] + 1
        for m in re.finditer(r'((?:@[\w.]+\s*)*)(?:public|protected|private)?\s*\b' + re.escape(c['simple']) + r'\s*\(', s[c['_body']:]):
            pos = c['_body'] + m.start()
            if depth_at[pos] != body_depth: continue
            p0 = c['_body'] + m.end() - 1
            p1 = match_paren(s, p0)
            params = parse_java_params(s[p0+1:p1])
            if c['ctor'] is None or '@Inject' in m.group(1) or len(params) > len(c['ctor']):
                c['ctor'] = params
                c['ctor_anns'] = m.group(1)
        for m in re.finditer(r'@Inject\b((?:\s*@[\w.]+(?:\([^)]*\))?)*)\s*((?:(?:public|protected|private|transient|volatile)\s+)*)([\w.<>?, \[\]]+?)\s+(\w+)\s*;', s[c['_body']:]):
            pos = c['_body'] + m.start()
            if depth_at[pos] != body_depth: continue
            c['fields'].append({'name': m.group(4), 'type': m.group(3).strip(), 'anns': re.findall(r'@[\w.]+(?:\([^)]*\))?', m.group(1)), 'mods': m.group(2).split()})
    for c in classes:
        for k in ('_start', '_depth', '_body'): c.pop(k)
    return classes

def main():
    out = []
    for t in TREES:
        base = os.path.join(ROOT, t)
        for dp, dn, fn in os.walk(base):
            for f in fn:
                p = os.path.join(dp, f)
                rel = os.path.relpath(p, ROOT)
                try:
                    src = open(p, encoding='utf-8', errors='replace').read()
                except Exception:
                    continue
                if f.endswith('.kt'):
                    out += scan_kt(rel, src)
                elif f.endswith('.java'):
                    out += scan_java(rel, src)
    json.dump(out, open(os.path.join(ROOT, 'target', 'di-index.json'), 'w'), indent=0)
    print(len(out), 'classes')

if __name__ == '__main__':
    main()
