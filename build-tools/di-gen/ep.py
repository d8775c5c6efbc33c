from model import *
def hilt_chain(x):
    """x, then supers following Hilt_ bases."""
    chain = []
    cur = x
    while cur and cur in BY_FQ:
        chain.append(cur)
        c = BY_FQ[cur]
        pkg = cur.rsplit('.',1)[0]
        h = pkg + '.Hilt_' + c['simple']
        if h in BY_FQ:
            sup = [s for s in supers_fq(BY_FQ[h]) if s in BY_FQ]
            cur = sup[0] if sup else None
        else:
            sup = [s for s in supers_fq(c) if s in BY_FQ and BY_FQ[s]['kind']=='class']
            cur = sup[0] if sup else None
    return chain
def entry_points():
    eps = []
    for fq, c in BY_FQ.items():
        if c['simple'].startswith('Hilt_') and '$' not in c['simple']:
            eps.append(fq[:-len(c['simple'])] + c['simple'][5:])
    return sorted(eps)
def ep_fields(x):
    fs = []
    for y in reversed(hilt_chain(x)):
        for f in BY_FQ[y]['fields']:
            fs.append((y, f['name'], resolve(f['type'], BY_FQ[y]), f))
    return fs
if __name__ == '__main__':
    import collections
    types = collections.Counter()
    for x in entry_points():
        if x not in BY_FQ: print('MISSING', x); continue
        ch = hilt_chain(x)
        fs = ep_fields(x)
        print(x.replace('com.pelnorel.android.',''), ' <- '.join(s.split('.')[-1] for s in ch[1:]))
        for y,n,t,f in fs:
            types[t]+=1
            if y==x: print('    %s: %s' % (n, t))
    print()
    for t,n in types.most_common(): print(n, t)
