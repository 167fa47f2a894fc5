<!-- Replacement server's Advice page: plain content, no bridge calls. -->
<!DOCTYPE html>
<html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width"><title>咨询</title></head>
<body><h3>咨询</h3><p>学车咨询请拨打客服热线，或在此留言。</p></body></html>
