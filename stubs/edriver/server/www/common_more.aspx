<!-- Replacement server's More (portal and shop) page: plain content, no bridge calls. -->
<!DOCTYPE html>
<html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width"><title>更多</title></head>
<body><h3>更多</h3><p>关于我们、服务条款与帮助。</p></body></html>
