<!-- Replacement server's Join page: plain content, no bridge calls. -->
<!DOCTYPE html>
<html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width"><title>加盟</title></head>
<body><h3>加盟</h3><p>驾校与教练加盟合作，请联系我们。</p></body></html>
