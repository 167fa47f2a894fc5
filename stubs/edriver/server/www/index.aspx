<!-- Replacement server's shop home (ShopHomeFragment) page: plain content, no bridge calls. -->
<!DOCTYPE html>
<html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width"><title>商城首页</title></head>
<body><h3>商城首页</h3><p>商城商品即将上架。</p></body></html>
